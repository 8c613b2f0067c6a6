/*
 * Hosts the composition list screen: it reads an icon record from its launch intent and places a
 * ComposeFragment built from it into the container.
 */
package com.normero.imeiping.module.icon.detail.compose;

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
public final class ComposeActivity extends BaseIMPActivity<ComposePresenter,ComposeModule> {
    /**
     * The bean travels as a serializable extra under detail_bean, the key that onCreateActivity
     * reads back.
     */
    public static void start(@NonNull Context context,DetailBean bean){
        Intent intent = new Intent();
        intent.setClass(context,ComposeActivity.class);
        intent.putExtra("detail_bean",bean);
        context.startActivity(intent);
    }

    /**
     * The activity registers no view of its own; the fragment supplies it.
     */
    @Override
    public void initPresenter() {
        ((ComposePresenter)mPresenter).setVM(this,null,mModel);
    }

    @Override
    public void initView(ViewDataBinding binding) {

    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this,true);

        // After a restore, the fragment manager brings the existing fragment back, so adding one
        // only on first creation avoids a second copy.
        if(savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ComposeFragment.newInstance((DetailBean) getIntent().getSerializableExtra("detail_bean")));
        }
    }
}
