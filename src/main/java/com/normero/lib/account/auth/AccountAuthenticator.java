/*
 * Implements the callbacks that Android's account manager calls on an
 * AbstractAccountAuthenticator. addAccount answers with an empty Bundle. Every other callback
 * answers with null, so no credentials or tokens are produced here.
 */
package com.normero.lib.account.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

public class AccountAuthenticator extends AbstractAccountAuthenticator
{
    /**
     * Log tag taken from the class's simple name, giving "AccountAuthenticator".
     */
    private String _tag = AccountAuthenticator.class.getSimpleName();
    private Context _context;

    public AccountAuthenticator(Context context)
    {
        // AbstractAccountAuthenticator has no no-argument constructor, so the context must be
        // passed up.
        super(context);
        _context = context;
    }

    // 添加新账号的方法
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options)
    {
        // A fresh Bundle with no keys is returned on each call, not null.
        return new Bundle();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
    {
        // Returns null, so callers get no confirmation result from this authenticator.
        return null;
    }

    /**
     * 获取验证权限
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
    {
        // Returns null for every account and token type, so no auth token is ever issued here.
        return null;
    }

    //*********以下是占位方法*************//
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType)
    {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType)
    {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
    {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
    {
        return null;
    }

}
