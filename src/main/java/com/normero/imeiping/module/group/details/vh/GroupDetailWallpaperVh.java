/*
 * Binds a wallpaper tile: it loads the bean's url image, with placeholder_logo as placeholder and
 * error image, and on tap launches WallpaperEditorActivity with the bean. The layout is always
 * group_detail_wallpaper_item, and its binding must be an ImageOnlyBinding.
 */
package com.normero.imeiping.module.group.details.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageOnlyBinding;
import com.normero.imeiping.module.group.details.bean.GroupDetailWallpaperBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class GroupDetailWallpaperVh extends BaseViewHolder<GroupDetailWallpaperBean> {

    public GroupDetailWallpaperVh(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GroupDetailWallpaperBean groupDetailBean) {
        return R.layout.group_detail_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, GroupDetailWallpaperBean bean) {
        if (viewDataBinding == null) {
            return;
        }
        ImageOnlyBinding binding = (ImageOnlyBinding)viewDataBinding;
        // A null bean is loaded with an empty url, and a tap then passes null to
        // WallpaperEditorActivity.launch.
        GlideImageLoader.getInstance().displayNetImage(mContext,bean == null ? "" : bean.url,R.drawable.placehold_logo,R.drawable.placehold_logo,binding.image);

        binding.getRoot().setOnClickListener(v -> WallpaperEditorActivity.launch(mContext,bean));
    }
}
