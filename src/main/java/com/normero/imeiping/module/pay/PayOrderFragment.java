/*
 * Shows the order created for the given image IDs and starts payment through the selected channel.
 * initView registers for bus events and asks the presenter to create the order. showOrder then
 * fills the form, or finishes at once if the order is already paid. The pay button calls
 * submitPayment, which dispatches on the checked radio button. Alipay results arrive through
 * onPayFinished, and PayWXStatusEvent bus events such as those PayQQCallbackActivity posts arrive
 * through onEventBus. Both go to the callback if one is set, otherwise to a PayStatusEvent, and
 * then the fragment pops.
 */
package com.normero.imeiping.module.pay;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.PayBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.lib.thirdutils.module.payment.PayStatusEvent;
import com.normero.lib.thirdutils.module.payment.PayWXStatusEvent;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.base.Strings;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.pay_order_fragment
)
public final class PayOrderFragment extends BaseLazyFragment<PayOrderPresenterImpl,PayOrderModule> implements PayOrderContract.PayOrderView{

    private PayBinding binding;
    public PaymentCallback callback;

    /**
     * The IDs go into the arguments Bundle, while the callback, which a Bundle cannot hold, is set
     * directly on the instance.
     */
    public static PayOrderFragment newInstance(PaymentCallback callback, String... imgID) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        args.putStringArray("imgIDArray", imgID);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * An empty or null ID stops here with a message and never reaches the charge request.
     */
    private void submitPayment(String dataId) {
        if(!TextUtils.isEmpty(dataId)){
            payByChannel(dataId);
        }else{
            showMsg("订单信息不能为空！");
        }
    }

    private void payByChannel(String dataId){
        // Repeated taps are ignored while a payment is still processing.
        if(ProcessUtil.isProcessing()) return;
        switch (binding.payGroup.getCheckedRadioButtonId()){
            case R.id.mAlipayMoneyBtn:
                // From API 23 on, READ_PHONE_STATE is a runtime permission, so the Alipay charge
                // waits for the grant; a denial only shows a message.
                if (Build.VERSION.SDK_INT >= 23) {//判断当前版本
                    new TedPermission(mContext)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    mPresenter.payWithAlipay(dataId, 10);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                    showMsg("需要手机权限");
                                }
                            })
                            .setPermissions(Manifest.permission.READ_PHONE_STATE)
                            .check();
                }else{
                    mPresenter.payWithAlipay(dataId, 10);
                }
                break;
            case R.id.mWechatMoneyBtn:
                mPresenter.payWithWechat(dataId, 10);
                break;
            case R.id.mQQMoneyBtn:
                mPresenter.payWithQQ(dataId, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrder(PayOrderBean bean) {
        // Any non-empty status other than NO_PAY is taken as already paid, so success is reported
        // without filling the form.
        if(bean != null && !TextUtils.isEmpty(bean.order_status) && !"NO_PAY".equals(bean.order_status)){
            onPayFinished(true,10);
            return;
        }
        binding.nameText.setText(bean == null ? "" : Strings.nullToEmpty(bean.order_name));
        // Example: real_amount 12.5 gives a price of 12.5 and button text 支付 12.5 元; a null bean
        // or a null amount shows 0.
        binding.priceText.setText(bean == null || bean.real_amount == null ? "0" : String.valueOf(bean.real_amount));
        binding.payButton.setText("支付 " + binding.priceText.getText().toString() + " 元");
        // Without an order ID the button gets no listener, so tapping it does nothing.
        binding.payButton.setOnClickListener(bean == null || bean.id == null ? null : view -> submitPayment(String.valueOf(bean.id)));
        // Preselects the first channel so that payByChannel finds a checked button.
        binding.payGroup.check(binding.payGroup.getChildAt(0).getId());
    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPayFinished(boolean isSuccess,int payType) {
        // The caller's callback takes precedence, and the bus event is the fallback for callers
        // that passed none. The message argument is always empty here.
        if(callback != null){
            callback.onPayResult(isSuccess,"");
        }else{
            EventBus.getInstance().postEvent(new PayStatusEvent(isSuccess,payType));
        }
        pop();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // Paired with unregister in onDestroy; while registered, the bus delivers events to
        // onEventBus.
        EventBus.getInstance().register(this);
        this.binding = (PayBinding) binding;
        this.binding.topBar.title.setText("支付");
        this.binding.topBar.back.setOnClickListener((v -> pop()));
        // The same IDs given to newInstance become the imageList of the create request.
        String[] imgIDArray = getArguments().getStringArray("imgIDArray");
        mPresenter.createOrder2(imgIDArray);
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEventBus(final PayWXStatusEvent event){
        if(null != event){
            if(callback != null){
                callback.onPayResult(event.isSuccess(),"");
            }else{
                EventBus.getInstance().postEvent(new PayStatusEvent(event.isSuccess(),10));
            }
            pop();
        }
    }

}
