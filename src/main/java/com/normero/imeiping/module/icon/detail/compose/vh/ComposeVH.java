/*
 * Binds a related compose item as a single network image and opens GroupDetailActivity with that
 * item when the row is tapped. The adapter takes the item's layout from getViewType, and
 * onBindViewHolder then fills that layout's binding.
 */
package com.normero.imeiping.module.icon.detail.compose.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.BannerImageBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class ComposeVH extends BaseViewHolder<ComposeBean> {

    public ComposeVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ComposeBean dataBean) {
        // The layout resource id serves as the view type, so every ComposeBean shares one view
        // type and one layout.
        return R.layout.c_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, ComposeBean dataBean) {
        if (dataBinding == null) return;
        // The cast holds only if c_icon_item generates BannerImageBinding; any other binding class
        // throws ClassCastException here.
        BannerImageBinding binding = (BannerImageBinding) dataBinding;
        // A null bean passes an empty url instead of dereferencing null.
        GlideImageLoader.getInstance().displayNetImage(mContext, dataBean == null ? "" : dataBean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image );
        binding.getRoot().setOnClickListener(view -> {
            // The lambda captures dataBean as it was at bind time, so a null bean is passed on to
            // GroupDetailActivity as null.
            GroupDetailActivity.start(mContext, dataBean );
        } );
    }

}
