/*
 * Binds one item of the icon-selector grid and switches the same binding between two states. With
 * no app chosen it shows a choose-app prompt; with an app it shows the app's name, its icon and a
 * selection checkbox. Clicks go to IconSelectorPresenter, which either opens the app dialog for
 * the item's picture or receives the updated bean through updateItemApp.
 */
package com.normero.imeiping.module.group.selector.icon.vh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppItemBinding2;
import com.normero.imeiping.module.group.selector.icon.IconSelectorPresenter;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.bumptech.glide.Glide;

public class IconSelectorItemVH extends BaseViewHolder<IconSelectorBean> {

    private PackageManager packageManager;
    public IconSelectorItemVH(Context context) {
        super(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getViewType(IconSelectorBean item) {
        return R.layout.group_edit_select_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding vb, int position, IconSelectorBean bean) {
        if(vb == null) return;

        AppItemBinding2 appItemBinding = (AppItemBinding2)vb;

        // The picture comes from picBean.url in both states, and the same placeholder shows while
        // it loads and when it fails.
        GlideProxy.getInstance(appItemBinding.appIconNew)
                .isZipViewMaxSize(true)
                .setDefaultDrawableId(R.drawable.placehold_logo)
                .setFailureDrawableId(R.drawable.placehold_logo)
                .loadNetImage(bean.picBean.url);

        // No app yet. Both branches set the visibility of selectApp and appInfoLayout, so a
        // binding last used for the other state is fully reset.
        if(bean.appInfoBean == null) {
            appItemBinding.appName.setText("未命名");
            appItemBinding.select.setChecked(false);

            appItemBinding.selectApp.setVisibility(View.VISIBLE);
            appItemBinding.appInfoLayout.setVisibility(View.GONE);

            // Tapping the checkbox without an app shows a prompt and still passes the bean to
            // updateItemApp.
            appItemBinding.select.setOnClickListener(v ->{
                ((IconSelectorPresenter)getPresenter()).mView.showMsg("请先选择图标功能");
                ((IconSelectorPresenter)getPresenter()).updateItemApp(bean);
            });

            appItemBinding.selectApp.setOnClickListener(v ->{
                ((IconSelectorPresenter)getPresenter()).showAppDialog(mContext, getPresenter(), bean.picBean);
            });
            return;
        }

        appItemBinding.appName.setText(bean.appInfoBean.appName);
        appItemBinding.appName2.setText(bean.appInfoBean.appName);

        // Prefers the icon of the installed app. When getDrawable yields null, it falls back to
        // the remote icon_url with the profile placeholder.
        if(bean.appInfoBean.getDrawable(packageManager) != null) {
            Glide.with(mContext)
                    .load(bean.appInfoBean.getDrawable(packageManager))
                    .into(appItemBinding.appIcon);

        }else {

            GlideProxy.getInstance(appItemBinding.appIcon)
                    .isZipViewMaxSize(true)
                    .setDefaultDrawableId(R.drawable.placehold_profile_pic_148)
                    .setFailureDrawableId(R.drawable.placehold_profile_pic_148)
                    .loadNetImage(bean.appInfoBean.icon_url);
        }

        appItemBinding.select.setChecked(bean.isSelect);
        // Toggles isSelect on the bean itself, so the state survives rebinding, then hands the
        // bean to the presenter.
        appItemBinding.select.setOnClickListener(v ->{
            bean.isSelect = !bean.isSelect;
            ((IconSelectorPresenter)getPresenter()).updateItemApp(bean);
        });

        appItemBinding.selectApp.setVisibility(View.GONE);
        appItemBinding.appInfoLayout.setVisibility(View.VISIBLE);

        appItemBinding.appInfoLayout.setOnClickListener(v ->{
            ((IconSelectorPresenter)getPresenter()).showAppDialog(mContext, getPresenter(), bean.picBean);
        });

    }



}
