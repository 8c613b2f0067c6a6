/*
 * Binds the MVP parts of this page: the base presenter is typed on Model and QuicklyUseView, and
 * Model merges the API endpoints with BaseModelCreate.
 */
package com.normero.imeiping.module.widget.quickly_use;

import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * 描    述：可匹配应用页面Mvp<br/>
 */
public interface QuicklyUseContract {

    abstract class QuicklyUseBasePresenter extends BasePresenter<Model, QuicklyUseView> {

    }

    interface QuicklyUseView extends BaseView {
        /**
         * Receives the app the user picked, so the page can show it and target it.
         */
        void onAppInfoLoaded(AppInfoBean appInfoBean);
    }

    interface Model extends QuicklyUseApi , BaseModelCreate {

    }
}
