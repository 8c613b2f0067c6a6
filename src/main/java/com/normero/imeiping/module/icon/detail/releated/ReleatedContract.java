/*
 * Groups the related-icons model, view and presenter types shared by the activity, fragment and
 * module.
 */
package com.normero.imeiping.module.icon.detail.releated;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface ReleatedContract {

    interface Model extends ReleatedApi, BaseModelCreate {}

    interface ReleatedView extends BaseView {}

    abstract class ReleatedPresenter extends BasePresenter<Model, ReleatedView> {}
}
