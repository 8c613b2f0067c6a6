/*
 * Base fragment whose subclasses load data only when they become visible to the user, and which
 * reports page start and end to the analytics agent. setUserVisibleHint decides visibility and
 * routes to onUserVisible, which calls lazyLoad, or to onUserInvisible. A shared RxManage collects
 * subscriptions for subclasses and is cleared when the fragment is destroyed.
 */
package com.normero.imeiping.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.rx.RxManage;
import com.umeng.analytics.MobclickAgent;

/**
 * 懒加载Fragment基类
 */
public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModelCreate> extends BaseFragment<T, E> {

    /**
     * Mirrors the last visibility result from setUserVisibleHint; it stays false until that method
     * first runs.
     */
    protected boolean visibleToUser;

    protected RxManage rxManage = new RxManage();

    /**
     * Counts as visible only when the fragment is not hidden and its user-visible hint is true.
     */
    private boolean isFragmentVisible() {
        return !isHidden() && getUserVisibleHint();
    }

    protected void onUserVisible() {
        // Runs on every change to visible, not only the first, so a subclass that must load once
        // has to guard repeated calls itself.
        lazyLoad();
    }

    protected void onUserInvisible() {
    }

    protected void lazyLoad() {

    }

    @Override
    public int getDefaultWaitProgress() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so that no subscription outlives the fragment.
        if (rxManage != null) {
            rxManage.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is keyed by the concrete subclass's simple name, so each subclass reports as
        // its own page.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, so getUserVisibleHint already holds the new value when this check
        // reads it.
        if (isFragmentVisible()) {
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }
}
