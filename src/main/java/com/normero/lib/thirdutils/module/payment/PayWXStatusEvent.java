package com.normero.lib.thirdutils.module.payment;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * Posted by the wallet app's callback page (WeChat, and QQ) with the payment's outcome.
 */
public class PayWXStatusEvent extends BaseEventModel {

    private final boolean success;

    public PayWXStatusEvent(boolean isSuccess) {
        super(0);
        this.success = isSuccess;
    }

    public boolean isSuccess() {
        return success;
    }
}
