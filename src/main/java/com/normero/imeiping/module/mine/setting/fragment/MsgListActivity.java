/*
 * Full-screen host for the notice list: it wires MinePresenter to this view and MineModule, sets a
 * transparent status bar with dark icons over the fragment container, and loads NotifyListFragment
 * as its root.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class MsgListActivity extends BaseIMPActivity<MinePresenter, MineModule>
{
    public MsgListActivity() {
    }

    @Override
    public void initView(final ViewDataBinding mBinding) {

    }

    @Override
    public void initPresenter() {
        ((MinePresenter) mPresenter).setVM(this, null, mModel);
    }

    @Override
    public void onCreateActivity(final Bundle _savedInstanceState) {
        super.onCreateActivity(_savedInstanceState);

        StatusBarUtil.setTransparentForImageViewInFragment(this, this.findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);
        // Adds the fragment only on a fresh start, so recreation does not stack a second copy over
        // the restored one.
        if (_savedInstanceState == null) {
            this.loadRootFragment(R.id.fl_container, NotifyListFragment.newInstance());
        }
    }
}
