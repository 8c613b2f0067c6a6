// Stand-in for com.tencent.mobileqq.openpay.data.pay.PayResponse (QQ wallet open SDK): the answer to
// a payment.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {

    @Override
    protected String apiName() {
        return "pay";
    }
}
