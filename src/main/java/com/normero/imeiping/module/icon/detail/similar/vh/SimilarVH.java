/*
 * Binds one similar-icon cell: it loads the bean's image url into the cell and opens
 * IconInfoActivity for that bean on tap.
 */
package com.normero.imeiping.module.icon.detail.similar.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageCellBinding2;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class SimilarVH extends BaseViewHolder<SimilarBean> {
    public SimilarVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(SimilarBean baseViewModel) {
        // All similar cells share this one layout, which also serves as their view type.
        return R.layout.s_r_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, SimilarBean bean) {
        if(binding == null){
            return;
        }
        ImageCellBinding2 b = (ImageCellBinding2)binding;
        // A null bean turns into an empty url, leaving only the placehold_logo drawable in the
        // image.
        GlideImageLoader.getInstance().displayNetImage(mContext, bean==null?"":bean.url, R.drawable.placehold_logo, R.drawable.placehold_logo, b.image);
        // The lambda keeps the bean from this bind, so after recycling, a tap opens whichever icon
        // was bound last.
        b.getRoot().setOnClickListener(view -> IconInfoActivity.start(mContext, bean));
    }
}
