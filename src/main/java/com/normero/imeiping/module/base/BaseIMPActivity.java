package com.normero.imeiping.module.base;

import com.normero.mvp.lib.base.AbsBaseActivity;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's Activity base: the MVP activity, with each page's time counted by the analytics.
 */
public abstract class BaseIMPActivity<T extends BasePresenter, E extends BaseModelCreate> extends AbsBaseActivity<T, E> {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the same page name as in onResume, so the pair closes
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
