/*
 * Hosts HomeMoreDiyFragment inside R.id.fl_container: start launches the activity, and
 * onCreateActivity styles the status bar and then loads the fragment. It is typed on
 * SettingPresenter and SettingModule, which initPresenter wires together with a null view.
 */
package com.normero.imeiping.module.home.more.diy;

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
public final class HomeMoreDiyActivity extends BaseIMPActivity<SettingPresenter, SettingModule> {


    public static void start(@NonNull Context from) {
        // The launch is skipped entirely while ProcessUtil.isProcessing() reports true.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(from, HomeMoreDiyActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // The status bar is made transparent over fl_container and given dark text before any
        // fragment is added.
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);
        // Only a fresh creation adds the root fragment; after recreation savedInstanceState is
        // non-null and the fragment manager restores the fragment it already held, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            this.loadRootFragment(R.id.fl_container, HomeMoreDiyFragment.newInstance());
        }
    }

}
