/*
 * Fragment lifecycle stages; RxLifecycleAndroid maps them to the stage that ends a binding.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

public enum FragmentLifecycleTypes {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
