package com.normero.lib.thirdutils.module.payment;

import java.io.Serializable;

/**
 * Payment parameters from common/payment/pay: the WeChat request fields; for Alipay the order
 * string is in {@link #sign}.
 */
public class PayModel implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String package_value;
    public String sign;
}
