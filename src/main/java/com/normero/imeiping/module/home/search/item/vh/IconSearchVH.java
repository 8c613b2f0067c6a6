/*
 * Binds one icon search result, which is just its image, and opens IconInfoActivity with that item
 * when the row is tapped.
 */
package com.normero.imeiping.module.home.search.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding2;
import com.normero.imeiping.module.home.search.item.bean.IconSearchPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class IconSearchVH extends BaseViewHolder<IconSearchPicBean> {

    public IconSearchVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(IconSearchPicBean item) {
        // The layout id is returned as the view type, so every icon row shares one type.
        return R.layout.icon_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, IconSearchPicBean item) {
        // A null binding means there is no view to fill, so nothing is bound.
        if (viewDataBinding == null) {
            return;
        }
        ImageItemBinding2 binding = (ImageItemBinding2) viewDataBinding;
        // A null item loads an empty url, and the placeholder logo is shown both while loading and
        // on failure.
        GlideImageLoader.getInstance().displayNetImage(mContext, item == null ? "" : item.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.getRoot().setOnClickListener((view)->{
            IconInfoActivity.start(mContext,item);
        });

    }
}
