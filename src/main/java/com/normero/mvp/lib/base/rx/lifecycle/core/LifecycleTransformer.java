/*
 * Only code in this package can build one, since the constructor is package-private; RxLifecycle
 * does so with a filtered lifecycle stream whose first item completes the downstream and disposes
 * the upstream.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 在生命周期事件到来时结束上游（takeUntil）
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    private final Observable<?> observable;

    LifecycleTransformer(Observable<?> observable) {
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }
}
