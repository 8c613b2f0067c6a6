/*
 * Binds a recommended icon tile: loads the icon picture by url and, on tap, opens the icon info
 * screen with the bound bean.
 */
package com.normero.imeiping.module.home.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageOverlayBinding;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class IconRecommendVH extends BaseViewHolder<IconRecommendPicBean> {

    public IconRecommendVH(Context context) {
        super(context);
    }

    /**
     * 创建视图类型，即根据数据设置item的布局ID
     *
     * @param model
     * @return 布局ID
     */
    @Override
    public int getViewType(IconRecommendPicBean model) {
        return R.layout.home_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final IconRecommendPicBean dataObj) {
        if (binding == null) {
            return;
        }
        ImageOverlayBinding viewBinding = (ImageOverlayBinding) binding;
        // Unlike the other home tiles, a null bean still triggers a load call, with an empty url
        // in place of dataObj.url.
        GlideImageLoader.getInstance().displayNetImage(mContext,dataObj == null ? "" : dataObj.url,
                R.drawable.placehold_logo, R.drawable.placehold_logo, viewBinding.image);
        // Starts IconInfoActivity from the holder's stored context rather than from the clicked
        // view's context, and passes the bean as it is.
        viewBinding.getRoot().setOnClickListener( (v)->IconInfoActivity.start(mContext, dataObj) );
    }
}
