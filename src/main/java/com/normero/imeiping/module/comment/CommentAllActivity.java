/*
 * Hosts the full comment screen. start() launches it with a DetailBean extra under "icon_bean",
 * and onCreateActivity() styles the status bar and loads a CommentAllFragment built from that same
 * extra into fl_container. The activity's presenter is bound with a null view, so view callbacks
 * go to the fragment, which binds itself.
 */
package com.normero.imeiping.module.comment;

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

@ActivityFragmentInject(

        contentViewId = R.layout.activity_fragment)

public final class CommentAllActivity extends BaseIMPActivity<CommentAllPresenter, CommentAllModule> {

    public static void start(@NonNull final Context context, DetailBean bean) {

        // When ProcessUtil.isProcessing() reports true, nothing is launched.
        if (ProcessUtil.isProcessing()) return;
        Intent intent = new Intent();
        intent.setClass(context, CommentAllActivity.class);
        intent.putExtra("icon_bean", bean);
        context.startActivity(intent);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        StatusBarUtil.setTransparentForImageViewInFragment(this,findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this,true);
        // The fragment is added only on a fresh start. After recreation the bundle is non-null and
        // Android restores the existing fragment, so adding again would stack a second copy.
        if (bundle == null) {
            loadRootFragment(R.id.fl_container, CommentAllFragment.newInstance((DetailBean) getIntent().getSerializableExtra("icon_bean")));
        }
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {

    }
}
