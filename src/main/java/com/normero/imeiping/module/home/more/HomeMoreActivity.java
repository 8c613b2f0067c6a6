/*
 * Hosts the "more" list screen. start() packs a title, an id and a mode into the launching intent.
 * On first creation the activity reads them back and loads a HomeMoreFragment built from them into
 * fl_container, after making the status bar transparent over that container with dark text. The
 * extras use the fragment's own key constants, so both sides agree on them.
 */
package com.normero.imeiping.module.home.more;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class HomeMoreActivity extends BaseIMPActivity<HomeMorePresenter, HomeMoreModule> {

	/**
	 * Returns without launching while ProcessUtil.isProcessing() is true; resId travels under the
	 * fragment's app-id key.
	 */
	public static void start(@NonNull Context mContext, String title, int resId, int mode) {
		if (ProcessUtil.isProcessing())
			return;
		Intent intent = new Intent();
		intent.setClass(mContext, HomeMoreActivity.class);
		intent.putExtra(HomeMoreFragment.PARAM_KEY_TITLE, title);
		intent.putExtra(HomeMoreFragment.PARAM_KEY_APPID, resId);
		intent.putExtra(HomeMoreFragment.PARAM_KEY_MODE, mode);
		mContext.startActivity(intent);
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, null, mModel);
	}

	@Override
	public void initView(ViewDataBinding binding) {

	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);

		StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
		StatusBarUtil.setStatusBarFontDark(this, true);

		if (savedInstanceState == null) {
			// Missing int extras default to 0, which the fragment's mode switch treats as no list
			// to load.
			loadRootFragment(R.id.fl_container, HomeMoreFragment.newInstance(getIntent().getStringExtra(HomeMoreFragment.PARAM_KEY_TITLE), getIntent().getIntExtra(HomeMoreFragment.PARAM_KEY_APPID, 0), getIntent().getIntExtra(HomeMoreFragment.PARAM_KEY_MODE, 0)));
		}
	}
}
