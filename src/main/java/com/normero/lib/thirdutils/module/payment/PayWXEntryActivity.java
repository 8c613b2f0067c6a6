/*
 * Receives WeChat's callback intents. It creates the WeChat API object and passes each intent to
 * handleIntent, which calls back onResp with the result. A payment response shows a toast and
 * posts a PayWXStatusEvent. Every response then closes the page, and so does an intent the API
 * does not handle.
 */
package com.normero.lib.thirdutils.module.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.normero.mvp.lib.base.eventbus.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's payment callback page (the app's wxapi.WXPayEntryActivity): posts the result as a
 * {@link PayWXStatusEvent} and closes.
 */
public class PayWXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that any later getIntent call returns this one rather than the
        // one that first started the page.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any type other than a payment post no event and only close the page.
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 paid, -1 failed, -2 cancelled by the user
            boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // Picks one of three messages: paid, cancelled by the user, or any other failure.
            Toast.makeText(this, success ? "支付成功" : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消支付" : "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getInstance().postEvent(new PayWXStatusEvent(success));
        }
        finish();
    }
}
