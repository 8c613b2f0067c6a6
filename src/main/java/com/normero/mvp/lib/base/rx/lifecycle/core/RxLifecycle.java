/*
 * Builds LifecycleTransformers that end a stream at a chosen or a derived lifecycle event.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RxLifecycle {
    private RxLifecycle() {
    }

    /**
     * 直到指定的生命周期事件发生时结束
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, final R event) {
        return new LifecycleTransformer<>(lifecycle.filter(e -> e.equals(event)));
    }

    /**
     * 在订阅时所处生命周期对应的结束事件发生时结束
     */
    public static <T, R> LifecycleTransformer<T> bind(Observable<R> lifecycle, Function<R, R> correspondingEvents) {
        // take(1) maps the first event to its end event and skip(1) supplies later ones;
        // combineLatest compares them. Example with the fragment mapping: first event CREATE maps
        // to DESTROY, so a later STOP gives false and DESTROY gives true.
        return new LifecycleTransformer<>(Observable.combineLatest(
                lifecycle.take(1).map(correspondingEvents),
                lifecycle.skip(1),
                (bindUntil, current) -> current.equals(bindUntil))
                .filter(b -> b));
    }
}
