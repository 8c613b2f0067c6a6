/*
 * Hosts the add-wallpaper tab screen. start launches this activity for a result. On a fresh
 * creation the activity sets a translucent theme, makes the status bar transparent with dark
 * icons, and loads AddWallpaperDialogFragment into fl_container.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.add_wallpaper_dialog_activity)
public final class AddWallpaperDialogActivity extends BaseIMPActivity<AddWallpaperDialogPresenter, AddWallpaperDialogModule> {


    /**
     * The context must be an Activity because it is cast to one to call startActivityForResult;
     * any other Context type throws ClassCastException.
     */
    public static void start(@NonNull Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, AddWallpaperDialogActivity.class);
        ((Activity) context).startActivityForResult(intent,requestCode);
    }

    @Override
    public void initPresenter() {
        // null is passed in the view slot, so only the model and this activity are handed to the
        // presenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.setTheme(R.style.translucent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);

        StatusBarUtil.setTransparentForImageViewInFragment(this, this.findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);

        // The root fragment is loaded only on a first creation; on recreation the fragment manager
        // restores the earlier fragment, and loading again would add a second one.
        if (savedInstanceState == null) {
            setTheme(R.style.translucent);
            loadRootFragment(R.id.fl_container, AddWallpaperDialogFragment.newInstance());
        }
    }



}
