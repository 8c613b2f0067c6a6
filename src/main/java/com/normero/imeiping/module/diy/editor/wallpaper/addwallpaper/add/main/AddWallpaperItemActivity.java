/*
 * Hosts the wallpaper search screen. On creation it adjusts the status bar through StatusBarUtil
 * over fl_container and places AddWallpaperSearchFragment in that container. It also binds its
 * presenter to itself and its model.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper.AddWallpaperSearchFragment;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class AddWallpaperItemActivity extends BaseIMPActivity<
        AddWallpaperItemPresenter, AddWallpaperItemModule> {

    @Override
    public void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);

        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));

        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);

        // Only a fresh start adds the root fragment. When the activity is recreated with saved
        // state, the fragment manager restores the existing one, and adding it again would stack a
        // duplicate.
        if (bundle == null) {
            loadRootFragment(R.id.fl_container, AddWallpaperSearchFragment.newInstance());
        }
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the view and mModel as the model; the middle argument is null.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }
}
