/*
 * Hosts IconFragment in a full-screen container with a transparent status bar and dark status-bar
 * text.
 */
package com.normero.imeiping.module.icon.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class IconActivity
        extends BaseIMPActivity<IconPresenter, IconModule> {
    public IconActivity() {
    }

    /**
     * Passes a null view: the activity shows nothing itself, and the hosted fragment wires its own
     * presenter to itself.
     */
    public void initPresenter() {
        ((IconPresenter) this.mPresenter)
                .setVM(this, null, this.mModel);
    }

    public void initView(ViewDataBinding binding) {
    }

    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);
        // On recreation the fragment manager restores the existing fragment, so loading only on a
        // fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            this.loadRootFragment(R.id.fl_container, IconFragment.newInstance());
        }
    }
}
