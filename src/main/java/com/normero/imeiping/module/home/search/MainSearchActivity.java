/*
 * Hosts the search screen and leaves all view work to a SearchFragment placed in its container.
 * start launches it from any context, and onCreateActivity makes the status bar see-through with
 * dark icons over the container. The fragment is added only on a fresh start, because after a
 * restore the system brings the earlier fragment back and adding another would stack a second one.
 */
package com.normero.imeiping.module.home.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class MainSearchActivity extends BaseIMPActivity<MainSearchPresenter, MainSearchModule> {


    public static void start(@NonNull Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        //改变statusBar
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        StatusBarUtil.setStatusBarFontDark(this, true);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SearchFragment.newInstance());
        }
    }

    @Override
    public void initView(ViewDataBinding binding) {
    }

    @Override
    public void initPresenter() {
        // No view is passed because this activity implements no View2 methods; the presenter gets
        // only the activity as its context and the model.
        mPresenter.setVM(this, null, mModel);
    }
}
