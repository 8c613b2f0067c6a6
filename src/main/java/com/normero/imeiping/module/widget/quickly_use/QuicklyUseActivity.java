/*
 * Opens a page that carries one DetailBean and hands it to QuicklyUseFragment, which does all the
 * work. start puts the bean into the intent, and onCreateActivity reads it back out and passes it
 * into the fragment's arguments.
 */
package com.normero.imeiping.module.widget.quickly_use;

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

/**
 * 描    述：可匹配应用选择入口<br/>
 */
@ActivityFragmentInject(
		contentViewId = R.layout.quickly_use_activity)
public final class QuicklyUseActivity extends BaseIMPActivity<QuicklyUsePresenter, QuicklyUseModule> {
	/**
	 * The bean goes in as a Serializable extra under "icon_bean", the same key onCreateActivity
	 * reads, so the two must stay in step.
	 */
	public static void start(@NonNull Context context,DetailBean detailBean) {
		Intent intent = new Intent();
		intent.setClass(context,QuicklyUseActivity.class);
		intent.putExtra("icon_bean",detailBean);
		context.startActivity(intent);
	}

	@Override
	public void initView(ViewDataBinding binding) {
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		StatusBarUtil.setTransparentForImageViewInFragment(this,findViewById(R.id.fl_container));
		// The fragment is only loaded on first creation, so a restored activity does not get a
		// second copy.
		if (savedInstanceState == null) {
			loadRootFragment(R.id.fl_container, QuicklyUseFragment.newInstance((DetailBean) getIntent().getSerializableExtra("icon_bean")), false, true);
		}
	}

	@Override
	public void initPresenter() {
		// The view slot is null here; view callbacks are wired by the fragment's own
		// initPresenter.
		mPresenter.setVM(this, null, mModel);
	}
}
