/*
 * Fills a recommendation row with the bean's image and opens the wallpaper editor for that bean on
 * tap.
 */
package com.normero.imeiping.module.wallpaper.main.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageOnlyBinding3;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperRecommendBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperRecommendVH extends BaseViewHolder<WallpaperRecommendBean> {

    public WallpaperRecommendVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperRecommendBean data) {
        return R.layout.wallpaper_recommend_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WallpaperRecommendBean bean) {
        if( dataBinding == null ) return;
        ImageOnlyBinding3 mBinding = (ImageOnlyBinding3) dataBinding;
        // A null bean gives an empty URL, so the loader gets a non-null string; both fallback
        // drawables are the same placeholder.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, mBinding.image);
        // The lambda captures this bind's bean, and setting a new listener on rebind drops the one
        // for the old bean.
        mBinding.getRoot().setOnClickListener(v -> WallpaperEditorActivity.launch(mContext, bean));
    }
}
