/*
 * Binds one grid cell for a published item: it loads the entity's url image with placehold_logo as
 * both placeholder and error image and shows the entity's name. Tapping the cell opens
 * GroupDetailActivity for that entity. A null entity gets an empty url and an empty name.
 */
package com.normero.imeiping.module.mine.tab.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageNameItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.mine.tab.entity.PublicEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class PublicVH extends BaseViewHolder<PublicEntity> {

    public PublicVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(PublicEntity entity) {
        return R.layout.mine_public_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, final PublicEntity entity) {
        if (viewDataBinding == null) {
            return;
        }
        final ImageNameItemBinding binding = (ImageNameItemBinding) viewDataBinding;
        String url = entity == null ? "" : entity.url;
        GlideImageLoader.getInstance().displayNetImage(mContext, url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.nameText.setText(entity == null ? "" : Strings.nullToEmpty(entity.name));
        //跳转到详情
        binding.getRoot().setOnClickListener(view -> GroupDetailActivity.start(mContext, entity));
    }
}
