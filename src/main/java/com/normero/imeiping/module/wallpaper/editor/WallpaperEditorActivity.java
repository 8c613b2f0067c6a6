/*
 * Opens the wallpaper editor screen for one DetailBean. launch puts the bean into the Intent under
 * "detail_bean", and onCreateActivity reads it back and hosts a WallpaperEditorFragment in
 * fl_container. The activity's own presenter gets no view, so the fragment drives the screen.
 */
package com.normero.imeiping.module.wallpaper.editor;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class WallpaperEditorActivity extends BaseIMPActivity<WallpaperEditorPresenter,WallpaperEditorModule> {

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,null,mModel);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // This runs only on first creation. After recreation the saved state is non-null, so no
        // second root fragment is loaded.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container,WallpaperEditorFragment.newInstance((DetailBean) getIntent().getSerializableExtra("detail_bean")));
        }
    }
    public static void launch(@NonNull Context context, DetailBean bean){
        Intent intent = new Intent();
        intent.setClass(context,WallpaperEditorActivity.class);
        intent.putExtra("detail_bean",bean);
        context.startActivity(intent);
    }
}
