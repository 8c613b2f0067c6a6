/*
 * Hosts the wallpaper list screen. start and startWithStyle put the menu bean under "menu_bean",
 * and startWithStyle also sets "style" to 1. On first creation onCreateActivity reads both extras
 * and loads a WallpaperMoreFragment into fl_container, and that fragment does the request and the
 * list. The activity itself only sets up the status bar.
 */
package com.normero.imeiping.module.wallpaper.more;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

/**
 * The injected layout must contain fl_container, which both the status bar call and the fragment
 * load look up.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class WallpaperMoreActivity extends BaseIMPActivity<WallpaperMorePresenter, WallpaperMoreModule> {

    public static void start(@NonNull Context context, MenuBean menu) {
        Intent intent = new Intent();
        intent.setClass(context, WallpaperMoreActivity.class);
        // The menu bean travels as a Serializable extra, since the fragment reads it back with
        // getSerializableExtra.
        intent.putExtra("menu_bean", menu);
        context.startActivity(intent);
    }

    public static void startWithStyle(@NonNull Context context, MenuBean menu) {
        Intent intent = new Intent();
        intent.setClass(context, WallpaperMoreActivity.class);
        intent.putExtra("menu_bean", menu);
        // Style 1 is the only value checked later; any other value, or none, gives the two-column
        // list.
        intent.putExtra("style", 1);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The activity gives its presenter no view; the fragment registers itself as the view with
        // its own presenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark( this, true );
        // After recreation the framework restores the fragment, so loading it again would add a
        // second copy.
        if (savedInstanceState == null) {
            // getIntExtra defaults to 0 when start was used, which picks the two-column layout.
            loadRootFragment(R.id.fl_container, WallpaperMoreFragment.newInstance((MenuBean) getIntent().getSerializableExtra("menu_bean"), getIntent().getIntExtra("style",0)));
        }
    }

}
