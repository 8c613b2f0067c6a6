/*
 * Lists wallpapers found on the device in a three-column grid of AddWallpaperLocalVH items. Unlike
 * the collect tab, the list does not fetch for itself. initView asks the presenter to load the
 * local wallpapers, and the answer comes back through showLocalWallpapers, which sets up the grid
 * and fills it in one step. A tap goes through the presenter to showDetail, which returns the
 * chosen bean to the host activity and pops this fragment.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.XRecyclerEmptyBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.bean.AddWallpaperLocalBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemContract;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemModule;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.add_wallpaper_local_fragment)
public final class AddWallpaperLocalFragment extends BaseLazyFragment<AddWallpaperItemPresenter, AddWallpaperItemModule> implements AddWallpaperItemContract.AddWallpaperItemView {

    public static AddWallpaperLocalFragment newInstance() {
        return new AddWallpaperLocalFragment();
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this, mModel);
    }
    private XRecyclerEmptyBinding binding;

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (XRecyclerEmptyBinding) rootView;
        // This cast requires mContext to be an Activity. The result arrives in
        // showLocalWallpapers, which uses the binding assigned just above.
        mPresenter.loadLocalWallpapers((Activity) mContext);
    }

    @Override
    public void showHotKeys(ArrayList<HotKeyBean> list) {

    }

    @Override
    public void showLocalWallpapers(ArrayList<AddWallpaperLocalBean> list) {
        // A null list and an empty list both only show the empty text, and the recycler is left
        // without a layout manager.
        if(list != null && !list.isEmpty()) {

            // A new grid is built on each non-empty call. As on the other tabs, only the last
            // position spans all three columns; with five items, position 4 gets span 3.
            BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // 当是最后一个Item时，就独占一行
                    if (i == binding.recycler.getAdapter().getItemCount() - 1) {
                        return 3;
                    }
                    return 1;
                }
            });
            binding.recycler.setLayoutManager(gridLayoutManager);
            binding.emptyText.setVisibility(View.GONE);
            // No footer is used, and the data is replaced rather than appended, so a second call
            // swaps out the earlier wallpapers.
            binding.recycler.setItemView(AddWallpaperLocalVH.class)
                    .setFooterView(null)
                    .setPresenter(mPresenter)
                    .replaceData(list);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showDetail(DetailBean bean) {
        Intent data =new Intent();
        data.putExtra("wallpaper_bean",bean);
        // Result code 1 carries the bean under "wallpaper_bean" back to the host activity before
        // pop() is called.
        getActivity().setResult(1,data);
        pop();
    }
}
