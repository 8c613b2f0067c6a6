/*
 * Binds a related-group tile: it loads the bean's url image, with placeholder_logo as placeholder
 * and error image, and on tap opens GroupDetailActivity for that bean. The layout is always
 * group_detail_group_item, and its binding must be a SingleImageBinding. A null bean is loaded
 * with an empty url.
 */
package com.normero.imeiping.module.group.details.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SingleImageBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class GroupDetailGroupVh extends BaseViewHolder<GroupDetailGroupBean> {

    public GroupDetailGroupVh(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GroupDetailGroupBean groupDetailBean) {
        return R.layout.group_detail_group_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, GroupDetailGroupBean bean) {
        if (viewDataBinding == null) {
            return;
        }
        SingleImageBinding binding = (SingleImageBinding) viewDataBinding;
        GlideImageLoader.getInstance().displayNetImage(mContext,bean == null ? "" : bean.url,R.drawable.placehold_logo,R.drawable.placehold_logo,binding.image);
        // The listener captures bean, so a tap opens the item bound at that moment; a null bean is
        // passed on unchanged.
        binding.getRoot().setOnClickListener(v -> GroupDetailActivity.start(mContext,bean));
    }
}
