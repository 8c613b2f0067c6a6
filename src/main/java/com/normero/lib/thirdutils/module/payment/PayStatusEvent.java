package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Posted when a payment ended; the code is the pay type (10 for the WeChat/QQ callback).
 */
public class PayStatusEvent extends BaseEventModel {

    private final boolean success;

    public PayStatusEvent(boolean isSuccess, int payType) {
        super(payType);
        this.success = isSuccess;
    }

    public boolean isSuccess() {
        return success;
    }
}
