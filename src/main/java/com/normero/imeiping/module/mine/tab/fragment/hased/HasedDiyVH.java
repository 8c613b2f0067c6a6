/*
 * Binds each cell of HasedDiyFragment's grid: the entity's network image and name, plus a tap that
 * opens GroupDetailActivity with that entity.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ItemImageNameBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.mine.tab.entity.HasedEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class HasedDiyVH extends BaseViewHolder<HasedEntity>
{

    public HasedDiyVH(Context context)
    {
        super(context);
    }

    @Override
    public int getViewType(final HasedEntity entity)
    {
        // One fixed layout for every entity, so the list has a single view type.
        return R.layout.mine_collect_diy_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding bind, int position, final HasedEntity entity)
    {
        if (bind == null) return;
        ItemImageNameBinding binding = (ItemImageNameBinding) bind;
        // A null entity gives an empty url here and an empty name below, so binding does not
        // dereference null. placehold_logo is passed for both drawable arguments.
        GlideImageLoader.getInstance().displayNetImage(mContext, entity == null ? "" : entity.url, R.drawable.placehold_logo, R.drawable.placehold_logo,
                binding.image);

        binding.nameText.setText(entity == null ? "" : Strings.nullToEmpty(entity.name));

        binding.getRoot().setOnClickListener(v -> {
            // The entity is handed over exactly as bound, even when it is null.
            GroupDetailActivity.start(v.getContext(), entity);
        });
    }
}
