/*
 * Collects subscriptions so a screen can cancel them together: null ones are ignored, and clear
 * disposes all added so far while accepting new ones afterward.
 */
package com.normero.mvp.lib.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理订阅，页面销毁时统一取消
 */
public class RxManage {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable d) {
        if (d != null) mCompositeDisposable.add(d);
    }

    public void clear() {
        mCompositeDisposable.clear();
    }
}
