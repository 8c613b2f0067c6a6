/*
 * Host screen for the DIY editor. It lays out a single container and loads DiyEditorFragment into
 * it on first creation. It makes the status bar transparent with dark text and forwards activity
 * results to that fragment. The presenter is bound with this activity as context and no view,
 * since the fragment does the view work.
 */
package com.normero.imeiping.module.diy.editor;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class DiyEditorActivity extends BaseIMPActivity<DiyEditorPresenterImpl, DiyEditorModule> {

    public static void start(@NonNull Context context){
        // A start request made while ProcessUtil reports processing is dropped, not queued.
        if (ProcessUtil.isProcessing()) return;

        Intent intent = new Intent();
        intent.setClass(context,DiyEditorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed on to the fragment at index 0, the root editor fragment added in
        // onCreateActivity, whose onActivityResult reads the picked wallpaper or icons.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);


        // After recreation the fragment manager already holds the restored fragment, so loading it
        // again would put a second editor in the container.
        if (savedInstanceState == null) {
            DiyEditorFragment matchguideFragment = DiyEditorFragment.newInstance();
            loadRootFragment(R.id.fl_container, matchguideFragment);
        }
    }
}
