/*
 * Binds one collected entry into an image-only item for the CollectIconFragment grid. It loads the
 * entry's url and opens IconInfoActivity with that entry when the item is tapped.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding3;
import com.normero.imeiping.module.mine.tab.entity.CollectEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class CollectIconVH extends BaseViewHolder<CollectEntity> {

    public CollectIconVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CollectEntity obj) {
        // Returned as the view type, so all entries share this single item layout.
        return R.layout.mine_collect_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CollectEntity obj) {
        if (viewDataBinding == null) {
            return;
        }
        ImageItemBinding3 binding = (ImageItemBinding3) viewDataBinding;
        // A null entry gives an empty url; the same placeholder drawable is passed for both the
        // loading and the error image.
        GlideImageLoader.getInstance().displayNetImage(mContext, obj == null ? "" : obj.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.getRoot().setOnClickListener((View v) -> {
            // The entry captured at bind time is passed unchanged, null included.
            IconInfoActivity.start(v.getContext(), obj);
        });
    }
}
