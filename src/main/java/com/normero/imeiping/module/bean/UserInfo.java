/*
 * User profile fields, stored as one Gson JSON string under "_UserInfo" in the private
 * "SP_ShareData" preferences. Subclasses such as UserBean and AuthorBean inherit the JSON
 * toString. getInstance returns a freshly parsed copy on each call, so edits stick only after
 * updateUserBean writes them back. Both static methods lock on the class.
 */
package com.normero.imeiping.module.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfo implements Serializable{
    /**
     * Holds the same string as the preference key that the methods spell out literally.
     */
    private static final String Tag = "_UserInfo";
    public String account;
    public String city;
    public Long city_id;
    public String cover_url;
    public String description;
    public String duties_name;
    public Boolean focusByCurrentUser;
    public Boolean blackUser4me;
    public String institution_name;
    public String service_id;
    public String remarks;
    public String sex;
    public String constellation;
    public Integer countOfFocus;
    public Integer countOfFans;
    public String post;
    public String user_name;
    public String user_id;
    public Long province_id;
    public String user_sign;
    public String user_img;
    public String ring_id;
    public String province;
    public String user_type;
    public String user_type_name;
    public String user_phone;
    public String user_sex;
    public String nickName;
    public String phone;
    public String birthday;
    /**
     * A string, not a boolean. Gson uses the no-arg constructor, so JSON that lacks this field
     * keeps "false".
     */
    public String roleType="false";

    public synchronized static UserInfo getInstance(Context context){
        SharedPreferences sp = context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE);
        String json = sp.getString("_UserInfo", null);
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, UserInfo.class);
        }
        // A missing key, or the "" written for a null bean, both give null.
        return null;
    }

    public synchronized static void updateUserBean(Context context, UserInfo bean) {
        SharedPreferences sp = context.getSharedPreferences("SP_ShareData", Context.MODE_PRIVATE);
        sp.edit().putString("_UserInfo", (bean == null) ? "" : bean.toString()).apply();
    }

    public String getSexName(){
        // Male is checked first across both fields, so sex "female" with user_sex "male" gives
        // "男". The matches are case-sensitive, and any other value gives "其他".
        if((sex!=null&&sex.equals("male")) || (user_sex!=null&&user_sex.equals("male"))){
            return "男";
        }else if((sex!=null&&sex.equals("female")) || (user_sex!=null&&user_sex.equals("female"))){
            return "女";
        }
        return "其他";
    }

    @Override
    public String toString() {
        // This JSON is the stored format, so changing it changes what getInstance can read back.
        return new Gson().toJson(this);
    }
}
