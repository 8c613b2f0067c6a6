/*
 * Binds one activity item into home_more_activity_item: it loads bean.url into the image and sets
 * a click that routes by bean.primary_type to the icon, wallpaper or group detail screen.
 */
package com.normero.imeiping.module.home.more.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.home.more.bean.HomeMoreActivityBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HomeMoreActivityVH extends BaseViewHolder<HomeMoreActivityBean> {

    public HomeMoreActivityVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(HomeMoreActivityBean entity) {
        return R.layout.home_more_activity_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, int position, HomeMoreActivityBean bean) {
        if(dataBinding == null)
            return;

        ImageItemBinding binding = (ImageItemBinding) dataBinding;
        // For a null bean neither the image nor the click listener is set.
        if(bean != null){
            GlideImageLoader.getInstance().displayNetImage(mContext, bean.url , R.drawable.placehold_logo, R.drawable.placehold_logo, binding.imageView);
            binding.getRoot().setOnClickListener(view -> {
                // primary_type picks the target screen: 1 opens IconInfoActivity, 2 opens
                // WallpaperEditorActivity, and 3 and 4 both open GroupDetailActivity; any other
                // value makes the click do nothing. The value is read when the click happens, not
                // at bind time.
                switch (bean.primary_type) {
                    case 1:
                        IconInfoActivity.start(mContext, bean);
                        break;
                    case 2:
                        WallpaperEditorActivity.launch(mContext,bean);
                        break;
                    case 3:
                    case 4:
                        GroupDetailActivity.start(mContext,bean);
                        break;
                }
            });
        }
    }
}
