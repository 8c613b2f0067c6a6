/*
 * Container activity for the DIY screen. It binds its presenter with no view, makes the status bar
 * transparent with dark icons, and on first creation loads DiyFragment into fl_container.
 */
package com.normero.imeiping.module.diy.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class DiyActivity extends BaseIMPActivity<DiyPresenterImpl, DiyModule> {

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, this.findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this,true);
        // Skipped on recreation, when the previously added fragment is restored rather than a
        // second one being loaded.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, DiyFragment.newInstance());
        }
    }


}
