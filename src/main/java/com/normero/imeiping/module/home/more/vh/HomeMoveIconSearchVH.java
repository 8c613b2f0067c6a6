/*
 * Binds one icon search result into icon_search_item. It loads bean.url as the thumbnail, with
 * placehold_logo for both drawable arguments, and sets a click that opens IconInfoActivity for
 * that bean.
 */
package com.normero.imeiping.module.home.more.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding2;
import com.normero.imeiping.module.home.more.bean.HomeMoreIconBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

/**
 * @Description : 搜索后列表用的icon ViewHolder
 */

public class HomeMoveIconSearchVH extends BaseViewHolder<HomeMoreIconBean> {

    public HomeMoveIconSearchVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(HomeMoreIconBean entity) {
        return R.layout.icon_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, HomeMoreIconBean bean) {
        // Without a binding nothing is drawn; a null bean is not skipped but bound with "" as the
        // URL, and its click passes null to IconInfoActivity.start.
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
