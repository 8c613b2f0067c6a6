/*
 * Hosts the icon-picking screen: it makes the status bar transparent over the fragment container,
 * switches status bar text to dark, and loads the picker fragment into that container. The
 * activity's presenter gets a null view because the fragment is what implements the view
 * interface.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class AddIconItemActivity extends BaseIMPActivity<AddIconItemPresenter, AddIconItemModule> {

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,null, mModel);
    }

    @Override
    public void initView(ViewDataBinding mBinding) {
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        statusBarUtil.setStatusBarFontDark(this, true);
        // On recreation the saved fragment is restored, so loading again here would add a second
        // copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, AddIconItemFragment.newInstance());
        }
    }
}
