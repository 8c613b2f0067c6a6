/*
 * Hosts the icon detail screen. The two static launchers start this activity with a DetailBean and
 * a mode flag, and onCreateActivity reads both back to place the matching IconDetailFragment in
 * the container. Both launchers return without starting anything while ProcessUtil reports
 * processing. The status bar is made transparent over the container with dark text, and
 * initPresenter wires the presenter to this view and to the module.
 */
package com.normero.imeiping.module.icon.detail;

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
public final class IconDetailActivity extends BaseIMPActivity<IconDetailPresenter, IconDetailModule> {

    public static void launchIconDetail(@NonNull Context context, DetailBean bean) {
        if (ProcessUtil.isProcessing())return;
        final Intent intent = new Intent();
        intent.setClass(context, IconDetailActivity.class);
        intent.putExtra("icon_bean", bean);
        // Mode 0 makes onCreateActivity build the fragment with newInstanceKeyedByClass.
        intent.putExtra("icon_mode", 0);
        context.startActivity(intent);
    }

    public static void launchIconDetailMode(@NonNull Context context, DetailBean bean) {
        if (ProcessUtil.isProcessing())return;
        final Intent intent = new Intent();
        intent.setClass(context, IconDetailActivity.class);
        intent.putExtra("icon_bean", bean);
        // Mode 1 makes onCreateActivity use IconDetailFragment.newInstance instead.
        intent.putExtra("icon_mode", 1);
        context.startActivity(intent);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);
        // A fragment is loaded only on first creation; when there is saved state, nothing new is
        // added to fl_container.
        if(savedInstanceState == null){
            // A missing mode extra defaults to 0, which selects the keyed-by-class fragment.
            int icon_mode = getIntent().getIntExtra("icon_mode", 0);
            loadRootFragment(R.id.fl_container, icon_mode == 1 ?
                    IconDetailFragment.newInstance((DetailBean) getIntent().getSerializableExtra("icon_bean")) :
                    IconDetailFragment.newInstanceKeyedByClass((DetailBean) getIntent().getSerializableExtra("icon_bean")));
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }
}
