/*
 * Activity lifecycle stages, listed in the order their callbacks run.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

public enum ActivityLifecycleTypes {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
