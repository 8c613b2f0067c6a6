/*
 * Shows a third-level category tile and opens WallpaperMoreActivity with style 1 on tap, so that
 * list uses the three-column grid with WallpaperMore1VH rows.
 */
package com.normero.imeiping.module.wallpaper.main.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SortItemBinding;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortThirdBean;
import com.normero.imeiping.module.wallpaper.more.WallpaperMoreActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperSortThirdVH extends BaseViewHolder<WallpaperSortThirdBean> {

    public WallpaperSortThirdVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperSortThirdBean data) {
        // This is the same layout as WallpaperSortOneVH, so both tile kinds look alike and are
        // bound the same way.
        return R.layout.wallpaper_sort_1_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WallpaperSortThirdBean bean) {
        if( dataBinding == null ) return;
        SortItemBinding mBinding = (SortItemBinding) dataBinding;

        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.background_url, R.drawable.placehold_logo, R.drawable.placehold_logo, mBinding.image);
        mBinding.sortTitle.setText(bean.name);
        // startWithStyle adds style 1, which sends the fragment to the three-column branch.
        dataBinding.getRoot().setOnClickListener(v -> WallpaperMoreActivity.startWithStyle(mContext, bean));
    }
}
