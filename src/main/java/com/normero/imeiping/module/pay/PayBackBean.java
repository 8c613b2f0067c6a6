/*
 * Holds the fields of a mobile payment request, mapped from JSON by Gson. Because package is a
 * Java keyword, SerializedName maps that key onto package_value.
 */
package com.normero.imeiping.module.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayBackBean implements Serializable{


  //package id
     @SerializedName("package")
     public String package_value;
     public String appid;
     public String amount;
     public String product_name;
     public String noncestr;
    public String callback_url;
    public String order_no;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

}
