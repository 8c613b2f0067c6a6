/*
 * Binds a compact tile from the bean's url and activity_name, and opens ActActivity with the bean
 * when tapped. Unlike the other category tiles, it leads away from the wallpaper list screen.
 */
package com.normero.imeiping.module.wallpaper.main.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SortItemCompactBinding;
import com.normero.imeiping.module.activity.ActActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortTwoBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperSortTwoVH extends BaseViewHolder<WallpaperSortTwoBean> {
    public WallpaperSortTwoVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(WallpaperSortTwoBean data) {
        // This is the only holder shown here that uses wallpaper_sort_2_item, with
        // SortItemCompactBinding.
        return R.layout.wallpaper_sort_2_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, WallpaperSortTwoBean bean) {
        if( dataBinding == null ) return;
        SortItemCompactBinding mBinding = (SortItemCompactBinding) dataBinding;

        // A null bean is replaced by an empty URL before the image load.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, mBinding.image);
        mBinding.sortTitle.setText(bean.activity_name);
        mBinding.getRoot().setOnClickListener(v -> ActActivity.launch(mContext, bean));
    }
}
