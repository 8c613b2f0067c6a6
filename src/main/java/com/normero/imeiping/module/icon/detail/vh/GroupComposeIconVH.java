/*
 * Binds one icon of a group's composition: it loads the SRIconBean's url into a cell and opens
 * GroupDetailActivity for that bean on tap.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AvatarImageBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class GroupComposeIconVH extends BaseViewHolder<SRIconBean>{
    public GroupComposeIconVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(SRIconBean baseViewModel) {
        return R.layout.c_icon_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, SRIconBean bean) {
        if(binding == null){
            return;
        }
        AvatarImageBinding b = (AvatarImageBinding)binding;
        // The bean must be non-null here, since url is read without a check. The placehold_logo
        // drawable is given for both image slots.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, b.image);
        // A tap here opens the group detail screen with the icon's bean, whereas SRIconVH opens
        // IconInfoActivity for the same bean type.
        b.getRoot().setOnClickListener(view -> GroupDetailActivity.start(mContext, bean));
    }
}
