/*
 * Binds one related-icon cell: it loads the bean's image url into the cell and opens
 * IconInfoActivity for that bean on tap.
 */
package com.normero.imeiping.module.icon.detail.releated.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageCellBinding2;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class ReleatedVH extends BaseViewHolder<ReleatedBean>{
    public ReleatedVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ReleatedBean baseViewModel) {
        // The layout id doubles as the view type, so every related cell shares one type.
        return R.layout.s_r_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, ReleatedBean bean) {
        if(binding == null){
            return;
        }
        ImageCellBinding2 b = (ImageCellBinding2)binding;
        // A null bean yields an empty url, so only the placehold_logo drawable shows.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean==null?"":bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, b.image);
        // The listener captures this bind's bean, so a recycled cell opens the icon it was last
        // bound to.
        b.getRoot().setOnClickListener(view -> IconInfoActivity.start(mContext, bean));
    }
}
