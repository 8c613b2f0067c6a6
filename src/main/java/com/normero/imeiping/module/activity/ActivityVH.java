/*
 * Binds one activity image in the grid. It loads bean.url into the item's image view and makes a
 * tap call AppUtils.openDetail with that bean.
 */
package com.normero.imeiping.module.activity;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageRelativeBinding;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

/**
 * An activity's image; a tap opens it by its primary_type.
 */
public class ActivityVH extends BaseViewHolder<ActivityBean> {

    public ActivityVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ActivityBean bean) {
        // Every bean uses the same layout, so the list has a single view type.
        return R.layout.act_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, ActivityBean bean) {
        // A null binding or bean leaves the item unchanged.
        if (dataBinding == null || bean == null) {
            return;
        }
        ImageRelativeBinding binding = (ImageRelativeBinding) dataBinding;
        GlideImageLoader.getInstance().displayNetImage(mContext, bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.imageView);
        // The listener is set again on each bind, so a reused holder opens the bean it currently
        // shows.
        binding.getRoot().setOnClickListener(v -> AppUtils.openDetail(mContext, bean, null));
    }
}
