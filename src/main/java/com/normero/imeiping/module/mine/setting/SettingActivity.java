/*
 * Hosts the settings screen: launch starts this activity, and onCreateActivity makes the status
 * bar transparent with dark icons over fl_container. On first creation only, it loads
 * SettingFragment there as the root fragment. Activity results go on to the Umeng share API, so
 * share flows opened from this activity's fragments get their results.
 */
package com.normero.imeiping.module.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.umeng.socialize.UMShareAPI;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment)
public final class SettingActivity extends BaseIMPActivity<SettingPresenter,SettingModule>{
    public static void launch(@NonNull Context context) {
        // When ProcessUtil reports processing, the call returns without starting anything.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The activity passes itself as context and no view; SettingFragment registers itself as
        // the view with its own presenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateActivity(Bundle saveInstance) {
        super.onCreateActivity(saveInstance);
        //修改状态栏颜色透明
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);
        // On recreation the fragment manager restores the existing root fragment, so loading it
        // again would add a duplicate.
        if(saveInstance == null){
            loadRootFragment(R.id.fl_container,SettingFragment.newInstance());

        }

    }
}
