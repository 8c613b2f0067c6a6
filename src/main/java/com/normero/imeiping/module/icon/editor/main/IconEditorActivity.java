/*
 * Hosts the icon editor screen: start launches it with an icon file path and a DetailBean as
 * intent extras. On first creation it passes them to IconEditorFragment, placed in the
 * fl_container layout. It also sets the status bar transparent over that container, with dark
 * icons.
 */
package com.normero.imeiping.module.icon.editor.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class IconEditorActivity extends BaseIMPActivity<IconEditorPresenter, IconEditorModule> {

    /**
     * Does nothing while ProcessUtil reports processing. Otherwise it stores the extras under
     * "icon_path" and "icon_bean", the keys onCreateActivity reads back.
     */
    public static void start(@NonNull Context mContext, String path, DetailBean detailBean) {
        if (ProcessUtil.isProcessing()) return;
        Intent intent = new Intent();
        intent.setClass(mContext, IconEditorActivity.class);
        intent.putExtra("icon_path", path);
        intent.putExtra("icon_bean", detailBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle state) {
        super.onCreateActivity(state);

        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (state == null) {
            IconEditorFragment fragment = IconEditorFragment.newInstance(getIntent().getStringExtra("icon_path"), (DetailBean)getIntent().getSerializableExtra("icon_bean"));
            loadRootFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    public void initView(ViewDataBinding mViewDataBinding) {

    }

    @Override
    public void initPresenter() {
        // Passes null as the view, because the hosted fragment binds its own presenter as the
        // view.
        mPresenter.setVM(this, null, mModel);
    }
}
