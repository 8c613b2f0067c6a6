/*
 * Shows the collect tab of the add-wallpaper screen as a three-column grid of
 * AddWallpaperCollectVH items, and the list fetches them itself once the view is built.
 * initPresenter binds the shared AddWallpaperItemPresenter to this view and the injected model.
 * The same presenter is handed to the list, so a tapped item reaches it and comes back through
 * showDetail. showDetail returns the chosen DetailBean to the host activity and pops this
 * fragment. The contract's hot-key, local-wallpaper and message callbacks do nothing here.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerEmptyItemBinding;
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

@ActivityFragmentInject(contentViewId = R.layout.add_wallpaper_collect_fragment)
public final class AddWallpaperCollectFragment extends BaseLazyFragment<AddWallpaperItemPresenter, AddWallpaperItemModule> implements AddWallpaperItemContract.AddWallpaperItemView {

    public static AddWallpaperCollectFragment newInstance() {
        return new AddWallpaperCollectFragment();
    }
    @Override
    public void initPresenter() {
        // Binds the presenter to this fragment as its view and to the injected model. The list
        // below receives this same presenter, which its holders cast back when an item is tapped.
        mPresenter.setVM(mContext,this, mModel);
    }
    private RecyclerEmptyItemBinding binding;

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        // The cast holds only while the injected layout generates RecyclerEmptyItemBinding. The
        // span lookup and the load listeners read recycler and emptyText through this field.
        binding = (RecyclerEmptyItemBinding) rootView;
        // 让列表项占满一行
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        // Only the last adapter position spans all three columns. With eight entries, position 7
        // gets span 3 and positions 0 to 6 get span 1 each. The count is read on every lookup, so
        // it follows data that arrives later.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 当是最后一个Item时，就独占一行
                if (i == binding.recycler.getAdapter().getItemCount()-1) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recycler.setLayoutManager(gridLayoutManager);
        // The listeners keep the wait dialog and the empty text in step with the load state.
        // Loading hides the text, a loaded page closes the dialog, and an empty result shows the
        // text. fetch is called last, after the presenter is set.
        binding.recycler.setItemView(AddWallpaperCollectVH.class)
                .setOnLoadingDataListener(len -> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(len -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener(len -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter)
                .fetch();
    }

    @Override
    public void showHotKeys(ArrayList<HotKeyBean> list) {

    }

    @Override
    public void showLocalWallpapers(ArrayList<AddWallpaperLocalBean> list) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDetail(DetailBean bean) {
        Intent data =new Intent();
        data.putExtra("wallpaper_bean",bean);
        // The host activity receives result code 1 with the bean stored under "wallpaper_bean",
        // and then pop() is called.
        getActivity().setResult(1,data);
        pop();
    }
}
