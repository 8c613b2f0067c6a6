/*
 * Ends streams at the fragment lifecycle event matching the first event seen at subscription.
 */
package com.normero.mvp.lib.base.rx.lifecycle.bind;

import com.normero.mvp.lib.base.rx.lifecycle.core.LifecycleTransformer;
import com.normero.mvp.lib.base.rx.lifecycle.core.RxLifecycle;

import io.reactivex.Observable;

public class RxLifecycleAndroid {
    private RxLifecycleAndroid() {
    }

    /**
     * 按Fragment生命周期自动结束：在CREATE订阅则到DESTROY结束，在RESUME订阅则到PAUSE结束，依此类推
     */
    public static <T> LifecycleTransformer<T> bindFragment(Observable<FragmentLifecycleTypes> lifecycle) {
        // Maps the first lifecycle event seen to the event that ends the stream, for
        // RxLifecycle.bind. Example: first event RESUME ends the stream at the next PAUSE; first
        // event STOP ends it at DESTROY_VIEW. DETACH has no case, so it reaches the default and
        // throws IllegalStateException.
        return RxLifecycle.bind(lifecycle, event -> {
            switch (event) {
                case ATTACH:
                    return FragmentLifecycleTypes.DETACH;
                case CREATE:
                    return FragmentLifecycleTypes.DESTROY;
                case CREATE_VIEW:
                    return FragmentLifecycleTypes.DESTROY_VIEW;
                case START:
                    return FragmentLifecycleTypes.STOP;
                case RESUME:
                    return FragmentLifecycleTypes.PAUSE;
                case PAUSE:
                    return FragmentLifecycleTypes.STOP;
                case STOP:
                    return FragmentLifecycleTypes.DESTROY_VIEW;
                case DESTROY_VIEW:
                    return FragmentLifecycleTypes.DESTROY;
                case DESTROY:
                    return FragmentLifecycleTypes.DETACH;
                default:
                    throw new IllegalStateException("Cannot bind to Fragment lifecycle after detach.");
            }
        });
    }
}
