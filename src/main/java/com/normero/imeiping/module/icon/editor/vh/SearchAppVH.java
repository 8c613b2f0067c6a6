/*
 * Binds one installed app, its icon and name, in an app search list and passes a tapped app to the
 * presenter that owns the list. The PackageManager is fetched once per holder and used by
 * AppInfoBean to produce the icon bitmap.
 */
package com.normero.imeiping.module.icon.editor.vh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppItemBinding;
import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.icon.editor.main.IconEditorPresenter;
import com.normero.imeiping.module.widget.quickly_use.QuicklyUsePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class SearchAppVH extends BaseViewHolder<AppInfoBean> {

    private PackageManager packageManager;

    public SearchAppVH(Context context) {
        super(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getViewType(AppInfoBean item) {
        return R.layout.dialog_select_app_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, AppInfoBean s) {
        if (viewDataBinding == null) return;
        AppItemBinding mBinding = (AppItemBinding) viewDataBinding;

        // Expects a non-null item. The icon bitmap is produced from the package manager on every
        // bind.
        mBinding.appIcon.setImageBitmap(s.getDrawable(packageManager));
        mBinding.appName.setText(s.appName);
        mBinding.getRoot().setOnClickListener(v -> {
            // Dispatch by presenter type: the icon editor shows the app's info, and the quick-use
            // widget receives it as loaded. Any other presenter ignores the tap.
            if (getPresenter() instanceof IconEditorPresenter) {
                ((IconEditorPresenter) getPresenter()).showAppInfo(s);
            } else if (getPresenter() instanceof QuicklyUsePresenter) {
                ((QuicklyUsePresenter) getPresenter()).onAppInfoLoaded(s);
            }
        });
    }
}
