/*
 * Ties the similar-icons MVP pieces together. The model exposes the SimilarApi calls plus
 * BaseModelCreate, and the presenter base is typed to that model and SimilarView.
 */
package com.normero.imeiping.module.icon.detail.similar;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface SimilarContract {

    interface Model extends SimilarApi, BaseModelCreate {}

    interface SimilarView extends BaseView {}

    abstract class SimilarBasePresenter extends BasePresenter<Model, SimilarView> {}
}
