/*
 * Binds one local wallpaper into a grid cell and loads its url through displayLocalImage, where
 * the other holders use the network loader. A tap on the cell is forwarded to the presenter's
 * showDetail.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SplashImageBinding;
import com.normero.imeiping.module.diy.bean.AddWallpaperLocalBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class AddWallpaperLocalVH extends BaseViewHolder<AddWallpaperLocalBean> {

    public AddWallpaperLocalVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AddWallpaperLocalBean itemData) {
        // Every item shares one layout, so there is a single view type.
        return R.layout.add_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final AddWallpaperLocalBean itemData) {
        if(binding == null)return;
        SplashImageBinding vh_binding = (SplashImageBinding)binding;
        // A null item gives an empty path. placehold_logo fills both drawable arguments.
        GlideImageLoader.getInstance().displayLocalImage(mContext,itemData==null?"":itemData.url, R.drawable.placehold_logo,R.drawable.placehold_logo, vh_binding.image);
        // The cast needs the list's presenter to be an AddWallpaperItemPresenter, which
        // AddWallpaperLocalFragment supplies. The captured item is passed on even when it is null.
        vh_binding.getRoot().setOnClickListener(v -> ((AddWallpaperItemPresenter)getPresenter()).showDetail(itemData));
    }
}
