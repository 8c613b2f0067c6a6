/*
 * Hosts the fans list. start launches this activity with a plain Intent, and onCreateActivity
 * makes the status bar transparent with dark font over the container, then places FansListFragment
 * in it. The activity sets up its presenter with no view attached; the fragment sets up its own
 * presenter with itself as the view.
 */
package com.normero.imeiping.module.mine.tab.fans;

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

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class FansListActivity extends BaseIMPActivity<MinePresenter, MineModule> {
    /**
     * 启动
     */
    public static void start(@NonNull Context context) {
        // Returns without launching while ProcessUtil.isProcessing() reports true.
        if (ProcessUtil.isProcessing()) return;
        Intent intent = new Intent();
        // The Intent carries no extras; the list gets everything it needs from the fragment's own
        // request.
        intent.setClass(context, FansListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The second argument is null, so the presenter's mView checks keep this instance from
        // showing messages.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        // A StatusBarUtil instance is needed here because setStatusBarFontDark is called on an
        // object, unlike the static call above.
        statusBarUtil.setStatusBarFontDark(this, true);

        // The fragment is added only on a fresh start, so after recreation the restored fragment
        // is kept instead of a second one being stacked.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, FansListFragment.newInstance());
        }
    }
}
