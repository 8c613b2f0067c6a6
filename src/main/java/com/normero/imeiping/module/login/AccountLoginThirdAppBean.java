/*
 * Request body for third-party login or binding, adding camel-case id, nickname, avatar, phone,
 * code and platform fields.
 */
package com.normero.imeiping.module.login;

import com.normero.lib.account.model.AccountLoginThirdAppModel;

public class AccountLoginThirdAppBean extends AccountLoginThirdAppModel {
    public String openId;
    public String nickName;
    public String userImg;
    public String phone;
    public String code;
    public String thirdParty;
}
