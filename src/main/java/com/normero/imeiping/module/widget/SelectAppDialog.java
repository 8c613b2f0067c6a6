/*
 * Builds an app picker dialog. It loads the app list once through AppInfoUtil and shows it in an
 * XRecyclerView with SearchAppVH rows bound to the given presenter. The list is filtered as the
 * user types in the search field. The clear button empties the field, which fires the watcher and
 * restores the full list. The dialog is returned without being shown, or null for a null context.
 */
package com.normero.imeiping.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.icon.editor.vh.SearchAppVH;
import com.normero.imeiping.module.utils.AppInfoUtil;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectAppDialog {

	/**
	 * @return dialog
	 */
	public static Dialog createSelectAppDialog(Context context, BasePresenter presenter) {

		if(context == null) {
			return null;
		}

		// The watcher below captures this list, so every later filter searches this one snapshot
		// rather than fresh data.
		List<AppInfoBean> appList = AppInfoUtil.getAppList(context);

		View vw = LayoutInflater.from(context).inflate(R.layout.dialog_select_app, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		dialog.findViewById(R.id.btn_cancel).setOnClickListener((v)->{
				dialog.dismiss();
		});

		EditText searchApp = (EditText) dialog.findViewById(R.id.mSearchApp);
		dialog.findViewById(R.id.mClearSearchApp).setOnClickListener((v)->{
			searchApp.setText("");
		});

		XRecyclerView listView = (XRecyclerView) (dialog.findViewById(R.id.mAppList));

		// The list view is set up only when apps were found.
		if(appList != null && !appList.isEmpty()) {
			listView.setItemView(SearchAppVH.class).setFooterView(null).setPresenter(presenter).replaceData(appList);
		}

		((EditText) (dialog.findViewById(R.id.mSearchApp))).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!TextUtils.isEmpty(s)) {
					List<AppInfoBean> temp = new ArrayList<>();
					// 忽略大小写匹配应用名
					String query = s.toString();
					for(AppInfoBean bean : appList) {
						// Matching ignores case by comparing both upper- and lower-cased forms, so
						// "cam" matches "Camera".
						if(bean.appName.toUpperCase().contains(query.toUpperCase()) || bean.appName.toLowerCase().contains(query.toLowerCase())) {
							temp.add(bean);
						}
					}
					// With no matches, the list keeps its previous results instead of going empty.
					if(temp.isEmpty())return;
					listView.replaceData(temp);
				} else {
					listView.replaceData(appList);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return dialog;
	}


}
