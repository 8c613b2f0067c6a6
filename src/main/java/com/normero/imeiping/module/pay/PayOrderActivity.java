/*
 * Host screen for the payment flow. start() stores the result callback in a static field and
 * passes the image IDs as an intent extra. onCreateActivity then hands both to a new
 * PayOrderFragment placed in fl_container. On every resume the screen closes itself if no login
 * ticket is present.
 */
package com.normero.imeiping.module.pay;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class PayOrderActivity extends BaseIMPActivity<PayOrderPresenterImpl,PayOrderModule> {

    /**
     * Static because an Intent cannot carry the callback through startActivity. It is read when
     * the fragment is first created, and a later start() overwrites it.
     */
    private static PaymentCallback callback;

    public static void start(@NonNull Context context, String[] imgIDs,PaymentCallback callback){
        // While a payment is in progress the call is ignored entirely, so neither the stored
        // callback nor the open screens change.
        if(ProcessUtil.isProcessing()) return;
        PayOrderActivity.callback = callback;
        Intent intent = new Intent();
        intent.setClass(context, PayOrderActivity.class);
        intent.putExtra("imgIDArray", imgIDs);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {}

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);
        // Adds the fragment only on first creation. After a restore the fragment state is already
        // present, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, PayOrderFragment.newInstance(callback,getIntent().getStringArrayExtra("imgIDArray")));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TicketBean ticket = TicketBean.getInstance(mContext);
        // Because this runs on every resume, returning from another screen without a valid ticket
        // also closes the payment screen.
        if(TicketBean.getInstance(mContext) == null || TextUtils.isEmpty(ticket.ticket)){
            finish();
        }
    }

}
