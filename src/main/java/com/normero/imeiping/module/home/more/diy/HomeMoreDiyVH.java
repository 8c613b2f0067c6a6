/*
 * Binds one DIY combination into diy_main_search_item: the cover image, the author's round avatar
 * and name, and a click that opens GroupDetailActivity with the bean.
 */
package com.normero.imeiping.module.home.more.diy;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

/**
 * @Description : DIY组合列表对应的viewholder
 */

public class HomeMoreDiyVH extends BaseViewHolder<HomeMoreDiyPicBean> {

    public HomeMoreDiyVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(HomeMoreDiyPicBean entity) {
        return R.layout.diy_main_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, HomeMoreDiyPicBean bean) {
        // Without a binding nothing is drawn and no click listener is set.
        if(dataBinding == null)
            return;
        UserItemBinding binding = (UserItemBinding)dataBinding;
        //设置封面
        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.url , R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        //设置封面用户头像
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, bean == null ? "" : bean.user.user_img ,R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, binding.userHead);
        binding.name.setText(bean == null ? "" : Strings.nullToEmpty(bean.user.user_name));
        // The listener captures this bean, so for a null bean it passes null to
        // GroupDetailActivity.start.
        binding.getRoot().setOnClickListener(v ->
                GroupDetailActivity.start(mContext,bean)
        );
    }

}
