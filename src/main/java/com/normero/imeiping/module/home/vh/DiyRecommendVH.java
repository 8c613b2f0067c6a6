/*
 * Binds a recommended picture tile: loads its picture from the bean's url and opens the group
 * detail screen for that bean when tapped.
 */
package com.normero.imeiping.module.home.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageTileBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class DiyRecommendVH extends BaseViewHolder<DiyRecommendPicBean> {

    public DiyRecommendVH(Context context) {
        super(context);
    }

    /**
     * 创建视图类型，即根据数据设置item的布局ID
     *
     * @param model
     * @return 布局ID
     */
    @Override
    public int getViewType(DiyRecommendPicBean model) {
        return R.layout.home_diy_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final DiyRecommendPicBean dataObj) {
        if (binding == null) {
            return;
        }
        ImageTileBinding imageBinding = (ImageTileBinding) binding;
        if (dataObj != null) {
            // The placeholder logo is used both while loading and on failure; a null bean skips
            // the image load.
            GlideImageLoader.getInstance().displayNetImage(mContext,dataObj.url,
                    R.drawable.placehold_logo, R.drawable.placehold_logo, imageBinding.image);
        }
        // The listener is set whether or not the bean is null, and it passes the whole bean, not
        // just an id, to GroupDetailActivity.start.
        imageBinding.getRoot().setOnClickListener( (v)->GroupDetailActivity.start(v.getContext(),dataObj) );
    }
}
