/*
 * Binds each cell of HasedIconFragment's grid: the entity's image url is loaded into the cell, and
 * a tap opens IconInfoActivity with that entity.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding3;
import com.normero.imeiping.module.mine.tab.entity.HasedEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HasedIconVH extends BaseViewHolder<HasedEntity>
{
    public HasedIconVH(Context context)
    {
        super(context);
    }

    @Override
    public int getViewType(final HasedEntity entity)
    {
        // Same layout for every entity, giving the list one view type.
        return R.layout.mine_collect_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding bind, int position, final HasedEntity entity)
    {
        if (bind == null) return;
        ImageItemBinding3 binding = (ImageItemBinding3) bind;
        // A null entity loads an empty url instead of dereferencing null. placehold_logo fills
        // both drawable arguments.
        GlideImageLoader.getInstance().displayNetImage(mContext, entity == null ? "" : entity.url, R.drawable.placehold_logo, R.drawable.placehold_logo,
                binding.image);

        binding.getRoot().setOnClickListener(v -> {
            // The entity is passed through as bound, null included.
            IconInfoActivity.start(v.getContext(), entity);
        });
    }
}
