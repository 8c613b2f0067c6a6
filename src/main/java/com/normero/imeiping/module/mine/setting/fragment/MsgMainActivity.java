/*
 * Entry screen for the user's messages: start launches it unless an operation is in progress, and
 * onCreateActivity wires SettingPresenter to this view and SettingModule, styles the status bar
 * and loads MineMessageFragment as the root.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class MsgMainActivity extends BaseIMPActivity<SettingPresenter, SettingModule> {
    public MsgMainActivity() {
    }


    public static void start(@NonNull Context context) {
        // While ProcessUtil reports work in progress, the launch is dropped rather than queued.
        if (ProcessUtil.isProcessing()) {

        } else{
            Intent _intent = new Intent();
            _intent.setClass(context, MsgMainActivity.class);
            // Uses startActivity, so any Context can launch it, and no result comes back.
            context.startActivity(_intent);
        }
    }

    @Override
    public void initView(ViewDataBinding mBinding) {

    }

    @Override
    public void initPresenter() {
        ((SettingPresenter) mPresenter).setVM(this, null, mModel);
    }

    @Override
    public void onCreateActivity(Bundle _savedInstanceState) {
        super.onCreateActivity(_savedInstanceState);

        StatusBarUtil.setTransparentForImageViewInFragment(this, this.findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);
        // The root fragment is added once; a recreated activity keeps the restored fragment
        // instead of adding another.
        if (_savedInstanceState == null) {
            this.loadRootFragment(R.id.fl_container, MineMessageFragment.newInstance());
        }
    }
}
