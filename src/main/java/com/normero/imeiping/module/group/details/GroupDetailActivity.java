/*
 * Screen that hosts the group detail fragment. Both static start helpers put a group id into the
 * "imgID" string extra, and onCreateActivity reads that extra back and loads a GroupDetailFragment
 * into fl_container. initPresenter binds the presenter to this activity and the injected model.
 */
package com.normero.imeiping.module.group.details;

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
        contentViewId = R.layout.activity_fragment
)
public final class GroupDetailActivity extends BaseIMPActivity<GroupDetailPresenter, GroupDetailModule> {

    /**
     * Converts the bean's id to a String, so both start overloads store the same extra type that
     * onCreateActivity reads with getStringExtra.
     */
    public static void start(@NonNull Context context, DetailBean detailBean) {
        Intent intent = new Intent();
        intent.setClass(context, GroupDetailActivity.class);
        intent.putExtra("imgID", String.valueOf(detailBean.id));
        context.startActivity(intent);
    }

    public static void start(@NonNull Context context, String ID) {
        Intent intent = new Intent();
        intent.setClass(context, GroupDetailActivity.class);
        intent.putExtra("imgID", ID);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this activity as its view and to the injected model; the middle
        // argument is passed as null.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding mBinding) {

    }

    @Override
    public void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        // Lets the fragment's top image extend under a transparent status bar, so the status bar
        // text is switched to dark on the next line to stay readable.
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment, so loading it again would add a second copy.
        if (bundle == null) {
            loadRootFragment(R.id.fl_container, GroupDetailFragment.newInstance(getIntent().getStringExtra("imgID")));
        }
    }

}
