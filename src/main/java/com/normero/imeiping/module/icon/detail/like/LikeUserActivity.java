/*
 * Hosts the screen that lists users who liked an item. start puts the DetailBean into the intent
 * under "icon_bean". onCreateActivity reads it back and hands it to LikeUserFragment, which
 * becomes the root fragment in fl_container. The fragment then acts as the presenter's view.
 */
package com.normero.imeiping.module.icon.detail.like;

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
public final class LikeUserActivity extends BaseIMPActivity<LikeUserPresenterImpl, LikeUserModule> {

    @Override
    public void initPresenter() {
        // The view is passed as null because LikeUserFragment, not this activity, registers itself
        // as the presenter's view.
        mPresenter.setVM(this, null, mModel);
    }

    public static void start(@NonNull Context context, DetailBean detailBean) {
        Intent intent = new Intent();
        intent.setClass(context, LikeUserActivity.class);
        // The extra is read back with getSerializableExtra, so DetailBean must be Serializable for
        // the round trip to work.
        intent.putExtra("icon_bean", detailBean );
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Makes the status bar transparent over the fragment container, and the next line makes
        // its icons dark so they stay visible on a light background.
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true );
        // On recreation the framework restores the existing fragment, so loading the root fragment
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, LikeUserFragment.newInstance( (DetailBean)getIntent().getSerializableExtra("icon_bean"))  );
        }
    }

    @Override
    public void initView(ViewDataBinding binding) { }
}
