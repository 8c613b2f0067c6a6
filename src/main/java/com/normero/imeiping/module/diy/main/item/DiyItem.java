/*
 * Hosts DiyDownloadFragment in the fl_container frame, with a transparent status bar over that
 * container and dark status-bar icons.
 */
package com.normero.imeiping.module.diy.main.item;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class DiyItem extends BaseIMPActivity<DiyItemPresenter, DiyItemModule> {

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void initPresenter() {
        // The view slot is null because this activity does not implement the DIY view; the
        // fragment registers itself as the view.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        statusBarUtil.setStatusBarFontDark(this, true);

        // Only a fresh start loads the fragment; after recreation the saved fragment is restored,
        // and loading again would add a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, DiyDownloadFragment.newInstance());
        }
    }
}
