/*
 * Binds an `AddWallpaperBean` to the `add_wallpaper_item` layout. It loads the bean's image
 * through `GlideImageLoader`, using `placehold_logo` for both drawable slots, and forwards a row
 * click to the presenter's `showDetail`.
 */
package com.normero.imeiping.module.diy.editor.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SplashImageBinding;
import com.normero.imeiping.module.diy.bean.AddWallpaperBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class AddWallpaperVH extends BaseViewHolder<AddWallpaperBean> {

    public AddWallpaperVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AddWallpaperBean item) {
        return R.layout.add_wallpaper_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, AddWallpaperBean data) {
        // Without a binding there is no view to fill, so binding stops.
        if(binding == null)return;
        SplashImageBinding imageBinding = (SplashImageBinding)binding;
        // Null data is mapped to an empty url instead of dereferencing null.
        String url = data==null?"":data.url;
        GlideImageLoader.getInstance().displayNetImage(mContext, url, R.drawable.placehold_logo,R.drawable.placehold_logo, imageBinding.image);
        // The presenter must be an `AddWallpaperItemPresenter`, or the cast throws at click time;
        // the click passes `data` as bound, which may be null.
        binding.getRoot().setOnClickListener(v->{
            ((AddWallpaperItemPresenter) getPresenter()).showDetail(data);
        });
    }
}
