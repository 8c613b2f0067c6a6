/*
 * Binds each cell of HasedWallpaperFragment's grid: the entity's image url is loaded into the
 * cell, and a tap opens WallpaperEditorActivity with that entity.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageBinding2;
import com.normero.imeiping.module.mine.tab.entity.HasedEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HasedWallpaperVH extends BaseViewHolder<HasedEntity>
{
    public HasedWallpaperVH(Context context)
    {
        super(context);
    }

    @Override
    public int getViewType(final HasedEntity entity)
    {
        // One layout for every entity, so the list has a single view type.
        return R.layout.mine_collect_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding bind, int position, final HasedEntity entity)
    {
        if (bind == null) return;
        ImageBinding2 binding = (ImageBinding2) bind;
        // With a null entity an empty url is loaded instead of dereferencing null. placehold_logo
        // is used for both drawable arguments.
        GlideImageLoader.getInstance().displayNetImage(mContext, entity == null ? "" : entity.url, R.drawable.placehold_logo, R.drawable.placehold_logo,
                binding.image);

        binding.getRoot().setOnClickListener(v -> {
            // The entity is passed on as bound, including null.
            WallpaperEditorActivity.launch(v.getContext(), entity);
        });
    }
}
