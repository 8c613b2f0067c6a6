/*
 * Hosts the wallpaper list screen as an activity: onCreateActivity makes the status bar
 * transparent over the fl_container view with dark status-bar text, then loads a
 * WallpaperItemFragment into that container.
 */
package com.normero.imeiping.module.wallpaper.main.item;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class WallpaperItem extends BaseIMPActivity<WallpaperItemPresenter, WallpaperItemModule> {
    @Override
    public void initPresenter() {
        // The activity passes null for the view argument, because the hosted fragment implements
        // the view interface and wires its own presenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);
        // A restored instance skips this, so a second fragment is not loaded over the one restored
        // from saved state.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, WallpaperItemFragment.newInstance());
        }
    }

}
