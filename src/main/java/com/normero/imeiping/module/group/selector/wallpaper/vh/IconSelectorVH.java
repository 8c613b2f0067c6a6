/*
 * Binds one wallpaper item for a BaseViewHolder list. Every item reports wallpaper_editor_item as
 * its view type, and binding loads the item's picture URL through GlideImageLoader into the image
 * view.
 */
package com.normero.imeiping.module.group.selector.wallpaper.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding5;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class IconSelectorVH extends BaseViewHolder<IconSelectorBean> {

    public IconSelectorVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(IconSelectorBean item) {
        return R.layout.wallpaper_editor_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, IconSelectorBean item) {

        // Without a binding there is no view to load into, so the item is left as it is.
        if (null == binding) {
            return;
        }
        ImageItemBinding5 itemBinding = (ImageItemBinding5) binding;
        // placehold_logo is passed for both drawable arguments, so the same logo shows in both of
        // the cases those arguments cover.
        GlideImageLoader.getInstance().displayNetImage(mContext, item.picBean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, itemBinding.imgIV);
    }
}
