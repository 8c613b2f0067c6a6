/*
 * Groups the composition screen's MVP pieces: a model made of the Retrofit API plus model
 * creation, a view, and a presenter base typed to both.
 */
package com.normero.imeiping.module.icon.detail.compose;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface ComposeContract {
    interface Model extends ComposeApi, BaseModelCreate {
    }

    interface ComposeView extends BaseView {
    }

    abstract class ComposePresenterBase extends BasePresenter<Model,ComposeView> {
    }
}
