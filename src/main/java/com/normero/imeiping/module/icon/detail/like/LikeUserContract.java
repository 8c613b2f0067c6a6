/*
 * Groups the liked-users model, view and presenter types, so the activity, fragment and module
 * share a single contract.
 */
package com.normero.imeiping.module.icon.detail.like;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface LikeUserContract {

    interface Model extends LikeUserApi, BaseModelCreate {}

    interface LikeUserView extends BaseView {}

    abstract class LikeUserPresenter extends BasePresenter<Model, LikeUserView> {}
}
