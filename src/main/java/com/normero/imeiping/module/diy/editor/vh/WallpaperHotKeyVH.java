/*
 * Shows one search hot key in the `hot_key_item` layout and, on click, passes the key text to
 * `AddWallpaperItemPresenter.showMessage`.
 */
package com.normero.imeiping.module.diy.editor.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HotKeyBinding;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class WallpaperHotKeyVH extends BaseViewHolder<HotKeyBean> {

    public WallpaperHotKeyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(HotKeyBean item) {
        return R.layout.hot_key_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, HotKeyBean data) {
        HotKeyBinding hotKeyBinding = (HotKeyBinding)binding;
        // With null data or key the method returns before setting text or a listener, so a reused
        // row keeps whatever it showed and did before.
        if(data == null || data.hot_key == null)return;
        hotKeyBinding.hotKeyText.setText(data.hot_key);
        // The cast requires the presenter to be an `AddWallpaperItemPresenter`; the lambda
        // captures this bean's key.
        binding.getRoot().setOnClickListener(view -> {
            ((AddWallpaperItemPresenter) getPresenter()).showMessage(data.hot_key);
        });
    }
}
