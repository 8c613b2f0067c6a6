/*
 * Hosts the "mine" user page in a single container, and start() is the entry point other screens
 * call. start() either opens this activity or, when the requested id matches the logged-in user,
 * only posts a MineInfoEvent. onCreateActivity then loads a MineFragment that receives the
 * "userID" extra.
 */
package com.normero.imeiping.module.mine.tab;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;

/**
 * 我的 Activity
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class MineActivity extends BaseIMPActivity<MinePresenter, MineModule> {


    /**
     *
     * @param userId 用户id，为空代表自己
     */
    public static void start(@NonNull Context context, String userId) {
        // When ProcessUtil.isProcessing() reports true, the call returns without opening anything
        // or posting an event.
        if (ProcessUtil.isProcessing())
            return;
        AccountInfoBean accountInfoBean=AccountInfoBean.getInstance(context);
        // A non-empty stored user_id equal to userId means the caller asked for the current user's
        // own page, so no new screen is opened.
        if(accountInfoBean!=null&&accountInfoBean.getUser()!=null&&!TextUtils.isEmpty(accountInfoBean.getUser().user_id)&&accountInfoBean.getUser().user_id.equals(userId)) {

            // 自己不需要
            EventBus.getInstance().postEvent(new MineInfoEvent(0));
            return ;
        }
        Intent intent = new Intent();
        intent.setClass(context, MineActivity.class);
        // A null or empty userId here makes MineFragment treat the page as the current user's own
        // page.
        intent.putExtra("userID",userId);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The view slot is null because the activity implements no view contract and MineFragment
        // supplies its own.
        mPresenter.setVM(this,null,mModel);
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so loading it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container,MineFragment.newInstance(getIntent().getStringExtra("userID")));
        }
    }
}
