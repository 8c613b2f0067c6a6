/*
 * Binds one collected entry into an image-and-name item for the CollectDiyFragment grid. It loads
 * the entry's url, shows its name, and opens GroupDetailActivity with the entry on tap.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ItemImageNameBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.mine.tab.entity.CollectEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class CollectDiyVH extends BaseViewHolder<CollectEntity> {

    public CollectDiyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CollectEntity obj) {
        // The layout id doubles as the view type, so every entry uses this one layout.
        return R.layout.mine_collect_diy_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CollectEntity obj) {
        if (viewDataBinding == null) {
            return;
        }
        ItemImageNameBinding binding = (ItemImageNameBinding) viewDataBinding;
        // A null entry passes an empty url; the same placeholder drawable is given for loading and
        // for error.
        GlideImageLoader.getInstance().displayNetImage(mContext, obj == null ? "" : obj.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.nameText.setText(obj == null ? "" : Strings.nullToEmpty(obj.name));
        binding.getRoot().setOnClickListener((View v) -> {
            // The captured entry is passed on as is, even when it is null.
            GroupDetailActivity.start(v.getContext(), obj);
        });
    }
}
