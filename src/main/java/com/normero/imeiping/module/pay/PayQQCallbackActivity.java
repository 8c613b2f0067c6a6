/*
 * Receives QQ wallet results. The QQ app opens this activity with an intent, which the open API
 * parses and passes to onOpenResponse. That method posts the outcome as a PayWXStatusEvent for
 * PayOrderFragment, shows a toast describing it, and finishes the activity.
 */
package com.normero.imeiping.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.lib.thirdutils.module.payment.PayWXStatusEvent;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class PayQQCallbackActivity extends Activity implements IOpenApiListener{

	IOpenApi openApi;
	String appId = "YOUR_QQ_BARGAINOR_ID";

	public void postPayStatus(boolean isSuccess){
		EventBus.getInstance().postEvent(new PayWXStatusEvent(isSuccess));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qq_pay_callback);
		openApi = OpenApiFactory.getInstance(this, appId);
		openApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when an existing instance is reused.
		setIntent(intent);
		openApi.handleIntent(intent, this);
	}
	
	@Override
	public void onOpenResponse(BaseResponse response) {
		// Only a PayResponse carries a result. Anything else, including null, just shows a failure
		// toast and posts no event.
		if(response != null && response instanceof PayResponse){
			PayResponse payResponse = (PayResponse) response;
			String showText;//value -1代表用户取消，0代表支付成功。其余为失败
			// Success needs both isSuccess() and retCode 0. Any other response takes the failure
			// branch, where each listed negative code picks its own message and other codes get a
			// generic one.
			if (payResponse.isSuccess() && payResponse.retCode == 0) {
				showText = "支付成功";
				postPayStatus(true);
			} else {
				if(payResponse.retCode == -1){
					showText = "取消支付";
				}else if(payResponse.retCode == -2){
					showText = "支付失败，请稍候重试！";
				}else if(payResponse.retCode == -3){
					showText = "支付失败，重复提交订单！";
				}else if(payResponse.retCode == -4){
					showText = "支付失败，快速注册用户手机号不一致！";
				}else if(payResponse.retCode == -5){
					showText = "支付失败，账户被冻结！";
				}else if(payResponse.retCode == -100){
					showText = "支付失败，网络异常错误！";
				}else if(payResponse.retCode == -101){
					showText = "支付失败，参数错误！";
				}else if(payResponse.retCode == -6){
					showText = "支付失败，支付密码输入错误次数超过上限！";
				}else{
					showText = "支付失败";
				}
				postPayStatus(false);
			}
			Toast.makeText(this, showText, Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
		}
		// Runs on every path, so the screen closes after any response.
		finish();
	}
	
}
