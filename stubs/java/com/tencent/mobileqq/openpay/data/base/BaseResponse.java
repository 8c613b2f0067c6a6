// Stand-in for com.tencent.mobileqq.openpay.data.base.BaseResponse (QQ wallet open SDK): an answer
// mobile QQ sends back in the callback intent's extras (retCode 0 = success, -1 = cancelled).
package com.tencent.mobileqq.openpay.data.base;

import android.os.Bundle;

public abstract class BaseResponse {

    private static final String KEY_API_NAME = "_mqqpay_baseresp_apiname";
    private static final String KEY_RET_CODE = "_mqqpay_baseresp_retcode";
    private static final String KEY_RET_MSG = "_mqqpay_baseresp_retmsg";

    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }

    protected abstract String apiName();

    /** Whether the extras hold an answer of this kind. */
    public boolean isIn(Bundle bundle) {
        return bundle != null && apiName().equals(bundle.getString(KEY_API_NAME)) && bundle.containsKey(KEY_RET_CODE);
    }

    public void fromBundle(Bundle bundle) {
        retCode = bundle.getInt(KEY_RET_CODE, -1);
        retMsg = bundle.getString(KEY_RET_MSG);
    }

    public void toBundle(Bundle bundle) {
        bundle.putString(KEY_API_NAME, apiName());
        bundle.putInt(KEY_RET_CODE, retCode);
        bundle.putString(KEY_RET_MSG, retMsg);
    }
}
