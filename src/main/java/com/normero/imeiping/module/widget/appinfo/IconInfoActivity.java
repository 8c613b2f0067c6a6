/*
 * Hosts the icon info screen. start puts a DetailBean into the intent under icon_bean, and
 * onCreateActivity hands that bean to a new IconInfoFragment placed in fl_container. The fragment
 * does the loading and display, while the activity registers its presenter with no view.
 */
package com.normero.imeiping.module.widget.appinfo;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_info_activity
)
public final class IconInfoActivity extends BaseIMPActivity<IconInfoPresenter, IconInfoModule>{

    public static void start(@NonNull Context context, DetailBean detail) {
        Intent intent = new Intent();
        intent.setClass(context,IconInfoActivity.class);
        intent.putExtra("icon_bean",detail);
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Makes the status bar transparent over the fragment container.
        StatusBarUtil.setTransparentForImageViewInFragment(this,findViewById(R.id.fl_container));
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the saved one, so a second copy is not stacked.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, IconInfoFragment.newInstance((DetailBean) getIntent().getSerializableExtra("icon_bean")),false,true);
        }
    }

    @Override
    public void initPresenter() {
        // null is passed as the view argument, so this presenter has no view to update.
        mPresenter.setVM(this,null,mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
