/*
 * Binds one collected wallpaper into a grid cell by loading its url as a network image, and
 * forwards a tap on the cell to the presenter's showDetail.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SplashImageBinding;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperCollectEntity;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class AddWallpaperCollectVH extends BaseViewHolder<AddWallpaperCollectEntity> {

    public AddWallpaperCollectVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AddWallpaperCollectEntity itemData) {
        // Every item uses the same layout, so the list holds a single view type.
        return R.layout.add_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final AddWallpaperCollectEntity itemData) {
        if(binding == null)return;
        SplashImageBinding vh_binding = (SplashImageBinding)binding;
        // A null item loads an empty url. placehold_logo is passed for both drawable arguments.
        GlideImageLoader.getInstance().displayNetImage(mContext,itemData==null?"":itemData.url, R.drawable.placehold_logo,R.drawable.placehold_logo, vh_binding.image);
        // The presenter is cast to AddWallpaperItemPresenter, so the hosting list must be given
        // one, as the collect fragment does. The captured item, even when null, is what showDetail
        // receives.
        vh_binding.getRoot().setOnClickListener(v -> ((AddWallpaperItemPresenter) getPresenter()).showDetail(itemData));
    }
}
