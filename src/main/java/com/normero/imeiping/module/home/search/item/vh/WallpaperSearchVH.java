/*
 * Binds one wallpaper search result, which is just its image, and opens WallpaperEditorActivity
 * with that item when the row is tapped.
 */
package com.normero.imeiping.module.home.search.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageOnlyItemBinding;
import com.normero.imeiping.module.home.search.item.bean.WallpaperSearchPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperSearchVH extends BaseViewHolder<WallpaperSearchPicBean> {

    public WallpaperSearchVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperSearchPicBean item) {
        // The layout id is returned as the view type, so every wallpaper row shares one type.
        return R.layout.wallpaper_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, WallpaperSearchPicBean item) {
        // A null binding means there is no view to fill, so nothing is bound.
        if (viewDataBinding == null) {
            return;
        }
        ImageOnlyItemBinding binding = (ImageOnlyItemBinding) viewDataBinding;
        // A null item loads an empty url, and the placeholder logo is shown both while loading and
        // on failure.
        GlideImageLoader.getInstance().displayNetImage(mContext, item == null ? "" : item.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);

        binding.getRoot().setOnClickListener((view)->{
            WallpaperEditorActivity.launch(mContext,item);
        });

    }
}
