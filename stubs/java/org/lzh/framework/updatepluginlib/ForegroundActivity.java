// Part of the UpdatePlugin stand-in (org.lzh.framework.updatepluginlib): keeps the running
// Application and its resumed Activity, which the update dialog needs, since the app hands the
// library no Context.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

final class ForegroundActivity {

    private static Application application;
    private static volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    private ForegroundActivity() {
    }

    /** Registers the activity callbacks on the running Application (again when it is a new one). */
    static synchronized void track() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            current = null;
        }
        if (current == null || current == application) {
            return;
        }
        application = current;
        resumed = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    static synchronized Application application() {
        track();
        return application;
    }

    /** The last resumed activity that is still alive, or null. */
    static Activity current() {
        Activity activity = resumed.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
