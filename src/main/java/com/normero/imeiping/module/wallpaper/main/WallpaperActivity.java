/*
 * Hosts the wallpaper screen. On every creation it makes the status bar transparent over the
 * fl_container view and sets dark status-bar text. Only on first creation does it load
 * WallpaperFragment into that container. Its presenter gets no view, because the fragment acts as
 * the view for its own presenter.
 */
package com.normero.imeiping.module.wallpaper.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class WallpaperActivity extends BaseIMPActivity<WallpaperPresenterImpl, WallpaperModule> {

    @Override
    public void initPresenter() {
        // Passes null as the view, so this presenter instance never calls back into the activity.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        statusBarUtil.setStatusBarFontDark(this, true);
        // A non-null saved state means the fragment manager restores the container's fragment, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, WallpaperFragment.newInstance());
        }
    }
}
