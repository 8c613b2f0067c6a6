/*
 * Receives the payment outcome; PayOrderFragment passes an empty message on every call.
 */
package com.normero.imeiping.module.pay;

public interface PaymentCallback {

    void onPayResult(boolean isSuccess,String msg);

}
