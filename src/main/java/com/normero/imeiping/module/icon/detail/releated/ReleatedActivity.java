/*
 * Hosts the related-icons screen. start puts the DetailBean into the intent under "detail_bean".
 * onCreateActivity reads it back and hands it to ReleatedFragment, which becomes the root fragment
 * in fl_container. The fragment, not this activity, is the presenter's view.
 */
package com.normero.imeiping.module.icon.detail.releated;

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
public final class ReleatedActivity extends BaseIMPActivity<ReleatedPresenterImpl, ReleatedModule> {

    @Override
    public void initPresenter() {
        // The view is passed as null because ReleatedFragment registers itself as the view.
        mPresenter.setVM(this, null, mModel);
    }

    public static void start(@NonNull Context context,  DetailBean detailBean) {
        Intent intent = new Intent();
        intent.setClass(context, ReleatedActivity.class);
        // The key "detail_bean" must match the one read in onCreateActivity and in
        // ReleatedFragment.
        intent.putExtra("detail_bean", detailBean );
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Makes the status bar transparent over the container, and the next line makes its icons
        // dark.
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true );
        // Loading the root fragment only on first creation stops a restored activity from adding a
        // second fragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ReleatedFragment.newInstance( (DetailBean)getIntent().getSerializableExtra("detail_bean"))  );
        }
    }

    @Override
    public void initView(ViewDataBinding binding) { }
}
