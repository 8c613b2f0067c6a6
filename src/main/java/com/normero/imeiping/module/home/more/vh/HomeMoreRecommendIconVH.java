/*
 * Binds one recommended icon into icon_search_item, showing the thumbnail from bean.url and
 * setting a click that opens IconInfoActivity with the bean. It uses the same layout and binding
 * as HomeMoveIconSearchVH; only the bean type differs.
 */
package com.normero.imeiping.module.home.more.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding2;
import com.normero.imeiping.module.home.more.bean.RecommendIconBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HomeMoreRecommendIconVH extends BaseViewHolder<RecommendIconBean> {

    public HomeMoreRecommendIconVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(RecommendIconBean entity) {
        return R.layout.icon_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, RecommendIconBean bean) {
        // Nothing happens without a binding, but a null bean is still bound, with "" as the image
        // URL and a click that passes null to IconInfoActivity.start.
        if(dataBinding == null)
            return;
        ImageItemBinding2 binding = (ImageItemBinding2) dataBinding;
        //设置icon缩略图
        GlideImageLoader.getInstance().displayNetImage(mContext, bean == null ? "" : bean.url , R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        //设置点击事件
        binding.getRoot().setOnClickListener( v -> {
            //点击事件。
            IconInfoActivity.start(mContext,bean);
        });
    }
}
