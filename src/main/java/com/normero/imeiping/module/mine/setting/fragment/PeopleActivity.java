/*
 * Hosts personal-center screens in one container. start launches the activity. onCreateActivity
 * makes the status bar transparent over the container with dark icons, and loads
 * PersonalInfoFragment as the root on a fresh start. onActivityResult forwards results to the
 * first fragment. The presenter is bound with this activity as context and a null view.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.List;

/**
 * <pre>
 *     desc   : 个人中心
 * </pre>
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class PeopleActivity extends BaseIMPActivity<SettingPresenter,SettingModule> {

    public static void start(@NonNull Context context) {
        // Does nothing while ProcessUtil.isProcessing() is true.
        if (ProcessUtil.isProcessing()){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, PeopleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        statusBarUtil.setStatusBarFontDark(this, true);

        // 在启动时直接加载第一个Fragment
        if (savedInstanceState == null) {
            // The null check skips this on recreation, when the fragment manager restores the
            // earlier fragments itself.
            loadRootFragment(R.id.fl_container, PersonalInfoFragment.newInstance());
        }
    }

    @Override
    public void initPresenter() {
        ((SettingPresenter) mPresenter).setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment at index 0 of the support manager's list.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment fragment = fragments.get(0);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
