/*
 * Binds one row of the app-picker dialog, showing the app's icon and name; a tap on the row passes
 * the bean to IconSelectorPresenter.updateItemApp.
 */
package com.normero.imeiping.module.group.selector.icon.vh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppItemBinding;
import com.normero.imeiping.module.group.selector.icon.IconSelectorPresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class IconSelectorSearchAppVH extends BaseViewHolder<IconSelectorBean> {
    private PackageManager packageManager;

    public IconSelectorSearchAppVH(Context context) {
        super(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getViewType(IconSelectorBean item) {
        return R.layout.dialog_select_app_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding vb, int position, IconSelectorBean bean) {
        if(vb == null) return;
        AppItemBinding binding = (AppItemBinding)vb;
        // Requires appInfoBean to be set. The result of getDrawable is set directly as a bitmap,
        // so a null result leaves the icon empty.
        binding.appIcon.setImageBitmap(bean.appInfoBean.getDrawable(packageManager));
        binding.appName.setText(bean.appInfoBean.appName);
        binding.getRoot().setOnClickListener(v->{
            ((IconSelectorPresenter)getPresenter()).updateItemApp(bean);
        });
    }
}
