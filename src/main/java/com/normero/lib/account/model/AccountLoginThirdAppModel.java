package com.normero.lib.account.model;

import java.io.Serializable;

/**
 * Body of a third-party login: the platform's user id and token as the backend reads them.
 */
public class AccountLoginThirdAppModel implements Serializable {
    public String open_id;
    public String access_token;
    public String app_id;
    public String third_party;
}
