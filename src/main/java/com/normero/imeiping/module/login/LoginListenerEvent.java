/*
 * Carries a login outcome and reason from LoginListener.Runnable to waiting listeners; Runnable
 * always uses type 0.
 */
package com.normero.imeiping.module.login;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class LoginListenerEvent extends BaseEventModel {
    public boolean isSuccess;
    public String  errorReason;
    public LoginListenerEvent(int type, boolean isSuccess, String errorReason) {
        super(type);
        this.isSuccess = isSuccess;
        this.errorReason = errorReason;
    }
}
