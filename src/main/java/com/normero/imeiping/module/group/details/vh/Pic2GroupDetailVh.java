/*
 * Binds an icon tile with the bean's url image and, on tap, chooses a screen by primary_type. The
 * layout is always group_detail_icon_item, and its binding must be an ImageBinding.
 */
package com.normero.imeiping.module.group.details.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageBinding;
import com.normero.imeiping.module.group.details.bean.GroupDetailPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class Pic2GroupDetailVh extends BaseViewHolder<GroupDetailPicBean> {

    public Pic2GroupDetailVh(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(GroupDetailPicBean groupDetailBean) {
        return R.layout.group_detail_icon_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int i, GroupDetailPicBean bean) {
        if (viewDataBinding == null) {
            return;
        }
        ImageBinding binding = (ImageBinding)viewDataBinding;
        // Uses an empty url when the bean is null; placeholder_logo serves as both the loading and
        // error image.
        GlideImageLoader.getInstance().displayNetImage(mContext,bean == null ? "" : bean.url,R.drawable.placehold_logo,R.drawable.placehold_logo,binding.image);

        binding.getRoot().setOnClickListener(v -> {
            // primary_type is read at tap time: 1 opens IconInfoActivity and 2 opens
            // WallpaperEditorActivity. Any other value, such as 3, matches neither branch, so the
            // tap does nothing.
            if(bean.primary_type == 1){
                IconInfoActivity.start(mContext,bean);
            }else if(bean.primary_type == 2){
                WallpaperEditorActivity.launch(mContext,bean);
            }
        });
    }
}
