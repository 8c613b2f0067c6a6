/*
 * Hosts the wallpaper selector in a generic fragment container. It makes the status bar
 * transparent over that container, switches the status-bar text to dark, and passes activity
 * results on to its fragment.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment)
public final class WallpaperSelectorActivity extends BaseIMPActivity<WallpaperSelectorPresenter, WallpaperSelectorModule> {

    @Override
    public void initPresenter() {
        // Passes null for the view; WallpaperSelectorFragment is the class that implements
        // WallpaperSelectorView.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding vb) {
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this,findViewById(R.id.fl_container));

        StatusBarUtil util = new StatusBarUtil();
        util.setStatusBarFontDark(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("jdoe", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);

        // Forwards every result to the first fragment in the manager, so the fragment's handler
        // sees results from activities started through this activity.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        fragment.onActivityResult(requestCode, resultCode, intent);
    }
}
