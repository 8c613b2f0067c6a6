/*
 * Hosts CollectUserListFragment in the fl_container frame, passing along the "userID" extra it was
 * started with. start builds that intent and returns without launching while
 * ProcessUtil.isProcessing() is true. onCreateActivity makes the status bar transparent over the
 * container, turns on dark status bar text and adds the fragment only on a fresh create.
 */
package com.normero.imeiping.module.mine.tab.focus;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class FocusActivity extends BaseIMPActivity<MinePresenter, MineModule> {

    public static void start(@NonNull Context context, String userId) {
        if (ProcessUtil.isProcessing())
            return;
        Intent intent = new Intent();
        intent.setClass(context, FocusActivity.class);
        intent.putExtra("userID", userId);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Null is passed as the view because this activity shows nothing itself; the hosted
        // fragment calls setVM on its own presenter with itself as the view.
        mPresenter.setVM(this, null, mModel);

    }

    @Override
    public void initView(ViewDataBinding binding) {
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        //设置fragment页面的沉浸式样式
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);
        // On a restore the saved state brings the fragment back, so adding it here again would
        // stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, CollectUserListFragment.newInstance(getIntent().getStringExtra("userID")));
        }
    }
}
