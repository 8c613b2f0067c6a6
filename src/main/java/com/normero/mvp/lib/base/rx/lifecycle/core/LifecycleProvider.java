/*
 * Exposes a lifecycle event stream and transformers ending streams at a given or matching event.
 */
package com.normero.mvp.lib.base.rx.lifecycle.core;

import io.reactivex.Observable;

public interface LifecycleProvider<E> {
    Observable<E> lifecycle();

    <T> LifecycleTransformer<T> bindUntilEvent(E event);

    <T> LifecycleTransformer<T> bindToLifecycle();
}
