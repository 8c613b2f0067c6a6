/*
 * Binds one wallpaper item to the wallpaper_more_item layout, returned as the view type. Binding
 * fetches the item's url into the image view via GlideImageLoader with placehold_logo for both
 * drawable arguments, and sets a row click that launches WallpaperEditorActivity for the bound
 * item.
 */
package com.normero.imeiping.module.wallpaper.more.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImagePreviewItemBinding;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.wallpaper.more.bean.WallpaperMoreBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperMoreVH extends BaseViewHolder<WallpaperMoreBean> {

    public WallpaperMoreVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperMoreBean data) {
        return R.layout.wallpaper_more_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, WallpaperMoreBean data) {
       // A null binding leaves the row unfilled and without a click handler.
       if(binding ==null){
           return;
       }
       // Relies on wallpaper_more_item producing ImagePreviewItemBinding; a different generated
       // binding would fail this cast.
       ImagePreviewItemBinding image_binding=(ImagePreviewItemBinding)binding;
       GlideImageLoader.getInstance().displayNetImage(mContext,data.url,R.drawable.placehold_logo,R.drawable.placehold_logo,image_binding.image);
       image_binding.getRoot().setOnClickListener(view -> WallpaperEditorActivity.launch(mContext,data));

    }
}
