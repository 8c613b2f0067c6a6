/*
 * Hosts the similar-icons screen. start packs a DetailBean into the launch intent.
 * onCreateActivity sets a transparent, dark-font status bar and, on first creation, loads
 * SimilarFragment into fl_container with that same bean.
 */
package com.normero.imeiping.module.icon.detail.similar;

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

/**
 * 相似图标列表
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class SimilarActivity extends BaseIMPActivity<SimilarPresenter, SimilarModule> {

    public static void start(@NonNull Context content, DetailBean bean) {
        Intent intent = new Intent();
        intent.setClass(content, SimilarActivity.class);
        // The "detail_bean" key must match the one read back in onCreateActivity.
        intent.putExtra("detail_bean", bean);
        content.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle paramBundle) {
        super.onCreateActivity(paramBundle);

        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);

        // On recreation with saved state the fragment manager restores the existing fragment, so a
        // new one is added only when paramBundle is null.
        if(paramBundle == null) {
            loadRootFragment(R.id.fl_container, SimilarFragment.newInstance
                    ((DetailBean) getIntent().getSerializableExtra("detail_bean")));
        }
    }

    @Override
    public void initPresenter() {
        // The activity passes a null view; SimilarFragment registers itself as the view on its own
        // presenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {}
}
