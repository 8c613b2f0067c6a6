/*
 * Hosts the user list. start() launches the activity with no extras, and on first creation it
 * loads a HomeMoreUserFragment into fl_container after making the status bar transparent with dark
 * text. The activity is typed on SettingPresenter and SettingModule, which initPresenter binds to
 * this activity.
 */
package com.normero.imeiping.module.home.more.author;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.activity_fragment)
public final class HomeMoreUserActivity extends BaseIMPActivity<SettingPresenter, SettingModule> {

	/**
	 * Does nothing while ProcessUtil.isProcessing() returns true, so a launch in that state is
	 * dropped, not queued.
	 */
	public static void start(@NonNull Context mContext) {
		if (ProcessUtil.isProcessing())
			return;
		Intent intent = new Intent();
		intent.setClass(mContext, HomeMoreUserActivity.class);
		mContext.startActivity(intent);
	}

	@Override
	public void initPresenter() {
		// Passes null where the fragments pass themselves as the view.
		mPresenter.setVM(this, null, mModel);
	}

	@Override
	public void initView(ViewDataBinding binding) {

	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);

		StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
		new StatusBarUtil();
		StatusBarUtil.setStatusBarFontDark(this, true);

		// Only on first creation, so a restored fragment is not added twice. newInstance()
		// just returns a new HomeMoreUserFragment.
		if (savedInstanceState == null) {
			loadRootFragment(R.id.fl_container, HomeMoreUserFragment.newInstance());
		}
	}
}
