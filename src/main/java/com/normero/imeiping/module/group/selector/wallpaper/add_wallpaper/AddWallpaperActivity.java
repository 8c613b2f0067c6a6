/*
 * Hosts the add-wallpaper screen. startForResult launches it for a result, and onCreateActivity
 * styles the status bar and puts AddWallpaperFragment into the container on first creation. The
 * presenter is bound with no view, because the fragment binds itself as the view.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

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

/**
 * 添加壁纸
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class AddWallpaperActivity extends BaseIMPActivity<AddWallpaperPresenterImpl,AddWallpaperModule>
{
    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException. The
     * request code is handed back to that activity's onActivityResult.
     */
    public static void startForResult(@NonNull Context context, int requestCode)
    {
        Intent intent=new Intent();
        intent.setClass(context,AddWallpaperActivity.class);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,null,mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        setTheme(R.style.translucent);
    }
    @Override
    public void onCreateActivity(Bundle state) {
        super.onCreateActivity(state);
        StatusBarUtil.setTransparentForImageViewInFragment(this,findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);
        // A non-null state means the system is recreating the activity and restores its fragments,
        // so loading the root fragment again would add a second copy.
        if(state==null)
        {
            loadRootFragment(R.id.fl_container, AddWallpaperFragment.newInstance());
        }
    }
}
