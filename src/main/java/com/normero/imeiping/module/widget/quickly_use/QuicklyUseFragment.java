/*
 * Lets the user pick an installed app, optionally give it a new label, and add a home-screen
 * shortcut that launches it using the image from detail.url as the icon. initView reads the
 * DetailBean from the arguments, fills the views and wires the clicks. A pick made through
 * SelectAppDialog comes back through the presenter to onAppInfoLoaded, which rewrites detail.app.
 * The quickly-use button goes through onAddShortcutClicked, which puts paid items behind a
 * payment. addShortcut then matches the package among the launcher apps, adds the shortcut,
 * shares, records the download and closes the page.
 */
package com.normero.imeiping.module.widget.quickly_use;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppInfoBinding;
import com.normero.imeiping.module.bean.AppBean;
import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.mine.tab.fragment.hased.HasedMeEvent;
import com.normero.imeiping.module.utils.AppInfoUtil;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.utils.ShortcutUtils;
import com.normero.imeiping.module.widget.PayInfoDialog;
import com.normero.imeiping.module.widget.SelectAppDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

/**
 * 描    述：可匹配应用页面fragment<br/>
 */
@ActivityFragmentInject(
		contentViewId = R.layout.quickly_use_fragment)
public final class QuicklyUseFragment extends BaseFragment<QuicklyUsePresenter, QuicklyUseModule> implements QuicklyUseContract.QuicklyUseView {

	/**
	 * The bean is stored under "icon_bean", the key initView reads back.
	 */
	public static QuicklyUseFragment newInstance(DetailBean detailBean) {
		QuicklyUseFragment fragment = new QuicklyUseFragment();
		Bundle args = new Bundle();
		args.putSerializable("icon_bean", detailBean);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set only when a select-app dialog is opened; onAppInfoLoaded dismisses it, so that callback
	 * expects a dialog to have been shown first.
	 */
	private Dialog dialog;
	private PackageManager packageManager;
	private DetailBean detail;

	/**
	 * Without a chosen app there is no package to launch, so the click does nothing.
	 */
	private void onAddShortcutClicked() {
		if (detail == null || detail.app == null) {
			return;
		}

		// For a non-free item a pay dialog is shown instead; only when payment reports true is
		// detail marked free, the shortcut added and HasedMeEvent(0) posted.
		if (!AppUtils.isFree(detail)) {
			PayInfoDialog.createPayInfoDialog(mContext, detail, () -> AppUtils.payWithLoginCheck(mContext, new String[]{String.valueOf(detail.id)}, (data1, info) -> {
				if (data1) {
					detail.is_free = "0";
					detail.shouldBuy = false;
					addShortcut();
					EventBus.getInstance().postEvent(new HasedMeEvent(0));
				}
			})).show();
			return;
		}
		addShortcut();
	}

	private void addShortcut() {
		boolean success = false;
		// Launcher apps are scanned for the first whose package equals detail.app.android_package;
		// break stops at that match, and with no match the toast below is shown.
		List<AppInfoBean> appInfos = AppInfoUtil.getLauncherApps(mContext);
		for (int i = 0; i < appInfos.size(); i++) {
			AppInfoBean item = appInfos.get(i);
			if (item.activityInfo.packageName.equals(detail.app.android_package)) {
				success = true;
				// The shortcut icon is whatever bitmap appIconNew now shows: the image loaded from
				// detail.url or its placeholder.
				Bitmap bitmap = ((BitmapDrawable) binding.appIconNew.getDrawable()).getBitmap();
				// The intent starts the matched launcher activity, and the current-time extra
				// gives each shortcut intent a distinct value. The label is the typed name, or
				// detail.app.app_name when the field is blank.
				ShortcutUtils.addShortcut(mContext, new Intent(Intent.ACTION_MAIN)
						.setComponent(item.componentName)
						.addCategory(Intent.CATEGORY_LAUNCHER)
						.putExtra("__geolo_nonce__", System.currentTimeMillis())
						.setFlags(item
								.activityInfo
								.flags), TextUtils.isEmpty(binding.appNewName.getText().toString()) ? detail.app.app_name : binding.appNewName.getText().toString(), bitmap, true);

				AppUtils.share(mContext, detail);

				// These run only after a match, and pop closes the page once the shortcut is made.
				recordDownload();
				pop();
				break;
			}
		}
		if (!success) {
			Toast.makeText(mContext, "没有安装该应用", Toast.LENGTH_SHORT).show();
		}
	}

	private void recordDownload() {
		if (detail != null) {
			// Only positive ids are reported, as DOWNLOAD of imageId; the null consumer means the
			// response is ignored.
			if (detail.id != null && detail.id > 0) {
				HashMap<String, String> params = Maps.newHashMap();
				params.put("operationType", "DOWNLOAD");
				params.put("imageId", String.valueOf(detail.id));
				mPresenter.recordDownloadCount(params, null);
			}
		}
	}

	/**
	 * On the first pick the select prompt is swapped for the app info layout. Then the icon and
	 * name are shown, and detail.app is created or overwritten with the picked package and name,
	 * so addShortcut targets that app; icon_url is left as it was.
	 */
	@Override
	public void onAppInfoLoaded(AppInfoBean appInfoBean) {
		dialog.dismiss();
		if (binding.selectAppText.getVisibility() == View.VISIBLE) {
			binding.appInfoLayout.setVisibility(View.VISIBLE);
			binding.selectAppText.setVisibility(View.GONE);
		}
		binding.appIcon.setImageBitmap(appInfoBean.getDrawable(packageManager));
		binding.appName.setText(appInfoBean.appName);

		if (detail.app == null) {
			AppBean appBean = new AppBean();
			appBean.android_package = appInfoBean.activityInfo.packageName;
			appBean.app_name = appInfoBean.appName;
			detail.app = appBean;
		} else {
			detail.app.app_name = appInfoBean.appName;
			detail.app.android_package = appInfoBean.activityInfo.packageName;
		}
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(mContext, this, mModel);
	}

	private AppInfoBinding binding;

	@Override
	protected void initView(ViewDataBinding binding) {
		// Later methods all use this cast field rather than the parameter.
		this.binding = (AppInfoBinding) binding;
		this.binding.closeButton.setOnClickListener(v -> {
			pop();
		});

		packageManager = mContext.getPackageManager();

		// With no bean in the arguments the page closes at once and no other listener is set.
		detail = (DetailBean) getArguments().getSerializable("icon_bean");
		if (detail == null) {
			pop();
			return;
		}

		GlideImageLoader.getInstance().displayNetImage(mContext, detail.url, R.drawable.placehold_profile_pic_148, R.drawable.placehold_profile_pic_148, this.binding.appIconNew);

		// With a known app its info is shown and tapping it reopens the picker; without one the
		// info is hidden and a select prompt opens the picker instead.
		if (detail.app != null) {
			if (detail.app.icon_url != null) {
				GlideImageLoader.getInstance().displayNetImage(mContext, detail.app.icon_url, R.drawable.placehold_profile_pic_148, R.drawable.placehold_profile_pic_148, this.binding.appIcon);
			} else {
				this.binding.appIcon.setImageResource(R.drawable.placehold_profile_pic_148);
			}
			this.binding.appName.setText(detail.app.app_name);
			this.binding.appInfoLayout.setOnClickListener(v -> {
				dialog = SelectAppDialog.createSelectAppDialog(mContext, mPresenter);
				dialog.show();
			});
		} else {
			this.binding.appInfoLayout.setVisibility(View.GONE);
			this.binding.selectAppText.setVisibility(View.VISIBLE);
			this.binding.selectAppText.setOnClickListener(v -> {
				dialog = SelectAppDialog.createSelectAppDialog(mContext, mPresenter);
				dialog.show();
			});
		}

		// Clearing the new name makes addShortcut fall back to the app's own name.
		this.binding.closeAppName.setOnClickListener(v -> {
			this.binding.appNewName.setText("");
		});

		this.binding.quicklyUseButton.setOnClickListener(v -> {
			onAddShortcutClicked();
		});
	}
}
