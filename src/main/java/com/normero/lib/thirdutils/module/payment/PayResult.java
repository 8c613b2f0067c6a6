package com.normero.lib.thirdutils.module.payment;

import java.util.Map;

/**
 * The map that Alipay's payV2 returns; its resultStatus is "9000" when the order was paid.
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
