/*
 * Holds two public strings, user_name and password, sent as the request body.
 */
package com.normero.lib.account.model;

import java.io.Serializable;

/**
 * Body of common/user/password.
 */
public class AccountChangePWDModel implements Serializable {
    public String user_name;
    public String password;
}
