/*
 * Broadcasts a login or logout; the constants tell home-screen login, login with a waiting caller,
 * and logout apart.
 */
package com.normero.imeiping.module.login;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class LoginStatusEvent extends BaseEventModel{
    public static final int LOGIN_COMMON = 0;
    public static final int LOGIN_COMMON_WITHOUT = 1;
    public static final int LOGOUT_COMMOND = -1;

    public LoginStatusEvent(int type) {
        super(type);
    }
}
