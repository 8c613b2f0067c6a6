/*
 * Lets a caller wait for a login result across screens. Each new listener registers itself on the
 * event bus and becomes the latest by key. Runnable.onPost posts a LoginListenerEvent, and only
 * the latest listener reports it through onLoginStatus.
 */
package com.normero.imeiping.module.login;

import android.text.TextUtils;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.io.Serializable;
import java.util.UUID;

public abstract class LoginListener implements Serializable {

    /**
     * The key of the most recently created listener, shared by all instances; it becomes null
     * after cleanKey.
     */
    private static String lastKey;
    private String currentKey;

    public LoginListener() {
        this.currentKey = UUID.randomUUID().toString();
        lastKey = currentKey;
        EventBus.getInstance().register(this);
    }

    public static void cleanKey() {
        lastKey = null;
    }

    public static class Runnable implements Serializable {
        public void onPost(boolean success, String errorReason) {
            EventBus.getInstance().postEvent(new LoginListenerEvent(0, success, errorReason));
        }
    }

    @Subscribe
    public void onEventbus(LoginListenerEvent event) {
        // Each listener unregisters on its first event, so it handles at most one result even when
        // it is not the latest.
        EventBus.getInstance().unregister(this);

        if (TextUtils.isEmpty(currentKey)) {
            return;
        }
        // only the most recently created listener reports the result
        if (currentKey.equals(lastKey)) {
            onLoginStatus(event.isSuccess, event.errorReason);
            // Clearing the key after reporting stops any other listener with the same key from
            // reporting again.
            cleanKey();
        }
    }

    public abstract void onLoginStatus(boolean success, String errorReason);
}
