/*
 * Holds the login ticket returned by the login endpoints and keeps a process-wide copy. The copy
 * lives in a static field and is persisted as Gson JSON in SharedPreferences, where TAG serves as
 * both the file name and the key. getInstance loads it lazily and updateUserBean overwrites both
 * copies.
 */
package com.normero.lib.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class TicketBean extends BaseResponseModel implements Serializable {
    private static final String TAG = "TicketBean";
    /**
     * Shared by every caller. Once set, it is replaced only through updateUserBean.
     */
    private static TicketBean mInstance;
    public String is_new;
    public String ticket;
    public String open_id;
    public String third_party;
    private String access_code;
    private String access_token;


    public static TicketBean getInstance(@NonNull Context context) {
        // Preferences are read only while the cache is empty. Returns null when nothing, or an
        // empty string, is stored.
        if (mInstance == null) {
            String s = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(TAG, "");
            if (!TextUtils.isEmpty(s)) {
                mInstance = new GsonBuilder().serializeNulls().create().fromJson(s, TicketBean.class);
            }
        }
        return mInstance;
    }

    public static void updateUserBean(@NonNull Context context, TicketBean value) {
        // A null value stores "" so that a later load in a fresh process yields null. Otherwise
        // the JSON from toString is stored, which fromJson in getInstance reads back.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString(TAG, value == null ? "" : value.toString()).apply();
        mInstance = value;
    }

    public String getAccess_token() {
        // Falls back to access_code when access_token is empty, so responses that fill only
        // access_code still count as having a token.
        return TextUtils.isEmpty(access_token) ? access_code : access_token;
    }

    public boolean isNewUser() {
        if (TextUtils.isEmpty(is_new))
            return false;
        // Only the exact strings "true" and "1" mean a new user. The match is case-sensitive, so
        // "TRUE" or "yes" give false.
        if (is_new.equals(String.valueOf(true)))
            return true;
        else if (is_new.equals("1"))
            return true;
        else
            return false;
    }

    public void setAccess_code(String access_code) {
        this.access_code = access_code;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
