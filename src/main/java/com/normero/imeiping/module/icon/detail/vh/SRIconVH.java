/*
 * Binds one icon tile in the icon-detail lists from an SRIconBean: it loads the url into the image
 * and opens IconInfoActivity for that bean on tap.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding4;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class SRIconVH extends BaseViewHolder<SRIconBean> {
    public SRIconVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(SRIconBean baseViewModel) {
        // This uses the s_r_icon_detail_item layout, unlike the s_r_icon_item layout of the
        // similar and related cells.
        return R.layout.s_r_icon_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, SRIconBean bean) {
        if(binding == null){
            return;
        }
        ImageItemBinding4 b = (ImageItemBinding4)binding;
        // url is read without a null check, so the bean must be non-null. The placehold_logo
        // drawable fills both image slots.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, b.image);
        b.getRoot().setOnClickListener(view -> IconInfoActivity.start(mContext, bean));
    }
}
