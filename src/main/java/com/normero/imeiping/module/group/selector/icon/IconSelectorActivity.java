/*
 * Hosts the icon-selection screen as a container activity. launch stores a GroupDetailBean in the
 * intent under "detail_bean", and onCreateActivity reads it back under that same key and loads
 * IconSelectorFragment into fl_container. Activity results are handed on to the fragment on top of
 * the fragment stack, so that fragment can receive results of activities it starts.
 */
package com.normero.imeiping.module.group.selector.icon;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import me.yokeyword.fragmentation.ISupportFragment;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class IconSelectorActivity extends BaseIMPActivity<
        IconSelectorPresenter, IconSelectorModule>{
    public static void launch(@NonNull Context context, GroupDetailBean detailBean)
    {
        // When ProcessUtil.isProcessing() reports true, the call returns and no activity is
        // started.
        if(ProcessUtil.isProcessing())
        {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, IconSelectorActivity.class);
        intent.putExtra("detail_bean", detailBean);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Binds the activity as context with no view; the fragment makes its own setVM call with
        // itself as the view.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The top fragment gets the result only if it is a support Fragment; other
        // ISupportFragment implementations are passed over.
        ISupportFragment topFragment = getTopFragment();
        if(topFragment != null && topFragment instanceof Fragment)
        {
            ((Fragment) topFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);
        // Only on a fresh start; after recreation the restored fragment stack already holds the
        // root fragment, so loading it again would stack a second copy.
        if (savedInstanceState == null) {

            GroupDetailBean detailBean = (GroupDetailBean) getIntent().getSerializableExtra("detail_bean");

            loadRootFragment(R.id.fl_container, IconSelectorFragment.newInstance(detailBean));
        }
    }
}
