/*
 * Binds a WallpaperItemMoreBean to one list row. It loads the bean's image URL into the row's
 * image view and opens the wallpaper editor for that same bean when the row is tapped.
 */
package com.normero.imeiping.module.wallpaper.main.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImagePreviewItemBinding;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperItemMoreBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperItemMoreVH extends BaseViewHolder<WallpaperItemMoreBean> {

    public WallpaperItemMoreVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperItemMoreBean data) {
        // The layout id is returned as the view type and ignores the bean, so every row of this
        // holder has one type.
        return R.layout.wallpaper_more_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WallpaperItemMoreBean bean) {
        // With no binding there is no view to fill, so nothing is bound.
        if( dataBinding == null ) return;
        ImagePreviewItemBinding mBinding = (ImagePreviewItemBinding) dataBinding;

        GlideImageLoader.getInstance().displayNetImage(mContext, bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, mBinding.image);
        // Each bind replaces the click listener, so a recycled row opens the bean it currently
        // shows.
        mBinding.getRoot().setOnClickListener(v -> WallpaperEditorActivity.launch(mContext, bean));
    }
}
