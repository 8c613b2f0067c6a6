/*
 * Binds one collected entry into an image-only item for the CollectWallpaperFragment grid. It
 * loads the entry's url and launches WallpaperEditorActivity with the entry on tap.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageBinding2;
import com.normero.imeiping.module.mine.tab.entity.CollectEntity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class CollectWallpaperVH extends BaseViewHolder<CollectEntity> {

    public CollectWallpaperVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CollectEntity obj) {
        // The layout id serves as the view type, giving every entry the same layout.
        return R.layout.mine_collect_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, CollectEntity obj) {
        if (viewDataBinding == null) {
            return;
        }
        ImageBinding2 binding = (ImageBinding2) viewDataBinding;
        // With a null entry the url is empty; the same placeholder drawable is supplied for
        // loading and for error.
        GlideImageLoader.getInstance().displayNetImage(mContext, obj == null ? "" : obj.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.getRoot().setOnClickListener((View v) -> {
            // Hands on the entry captured at bind time, even if it is null.
            WallpaperEditorActivity.launch(v.getContext(), obj);
        });
    }
}
