/*
 * Shows a category tile with its background image and name. A tap opens WallpaperMoreActivity for
 * this category with no style extra, so its list uses the two-column grid.
 */
package com.normero.imeiping.module.wallpaper.main.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SortItemBinding;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortOneBean;
import com.normero.imeiping.module.wallpaper.more.WallpaperMoreActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperSortOneVH extends BaseViewHolder<WallpaperSortOneBean> {

    public WallpaperSortOneVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperSortOneBean data) {
        // WallpaperSortThirdVH uses this layout too; only the click target differs.
        return R.layout.wallpaper_sort_1_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WallpaperSortOneBean bean) {
        if( dataBinding == null ) return;
        SortItemBinding mBinding = (SortItemBinding) dataBinding;

        // A null bean falls back to an empty URL instead of reading background_url.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.background_url, R.drawable.placehold_logo, R.drawable.placehold_logo, mBinding.image);
        mBinding.sortTitle.setText(bean.name);
        // start passes the bean as a MenuBean and adds no style, so the fragment reads style 0 and
        // uses two columns of WallpaperMoreVH.
        dataBinding.getRoot().setOnClickListener(v -> WallpaperMoreActivity.start(mContext, bean));
    }
}
