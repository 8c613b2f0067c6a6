/*
 * Account data holding permission codes, the user profile and the account balances, stored as one
 * Gson JSON string under the key "_AccountInfoBean" in the private "SP_ShareData" preferences.
 * getInstance parses a new object from that string on each call. Edits made to a returned object
 * last only after they are written back with updateAccountInfoBean. Both static methods lock on
 * the class, so a read never overlaps a write made through them.
 */
package com.normero.imeiping.module.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountInfoBean implements Serializable{
    public String[] permissions;
    public UserInfo user;
    public UserAccountBean user_account;

    public synchronized static AccountInfoBean getInstance(Context context) {
        if (context == null) {
            // A null context, a missing key or an empty stored string all return null.
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE);
        String json = sp.getString("_AccountInfoBean", null);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, AccountInfoBean.class);
        }
        return null;
    }

    public synchronized static void updateAccountInfoBean(Context context, AccountInfoBean bean) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE);
        // A null bean is stored as "", which getInstance then reads as no account. apply() writes
        // to disk asynchronously, but the in-memory preferences change at once.
        sp.edit().putString("_AccountInfoBean", (bean == null) ? "" : bean.toString()).apply();
    }

    /**
     * Parses each permission string as an int and drops any that fail, null entries included. For
     * example, ["3","x","7"] gives [3,7]. A null or empty array gives null, while an array in
     * which nothing parses gives a zero-length array.
     */
    public int[] getPermissionArray() {
        if(this.permissions != null && this.permissions.length > 0) {
            ArrayList<Integer> ints = Lists.newArrayList();
            for (String permission : this.permissions) {
                try {
                    int i = Integer.valueOf(permission).intValue();
                    ints.add(i);
                } catch (Exception e) {
                }
            }
            int[] permissions = new int[ints.size()];
            for(int i = 0; i < ints.size(); ++i) {
                permissions[i] = ints.get(i).intValue();
            }
            return permissions;
        } else {
            return null;
        }
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public UserInfo getUser() {
        return this.user;
    }

    public UserAccountBean getUser_account() {
        return this.user_account;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUser_account(UserAccountBean user_account) {
        this.user_account = user_account;
    }

    @Override
    public String toString() {
        // This JSON is also the stored format, so changing it changes what getInstance can read
        // back.
        return new Gson().toJson(this);
    }
}
