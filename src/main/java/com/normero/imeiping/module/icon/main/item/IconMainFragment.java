/*
 * Shows one category's search results in a three-column paged grid. newInstance stores a MenuBean
 * in the arguments; initView reads it, wires the recycler's item view, loading callbacks, param
 * and presenter, then marks the fragment initialized and calls lazyLoad, which fetches only once
 * the view exists and the fragment is visible.
 */
package com.normero.imeiping.module.icon.main.item;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListEmptyBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.icon.main.vh.IconMainSearchVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_rank_item_fragment
)
public final class IconMainFragment extends BaseLazyFragment<IconItemPresenter, IconItemModule> implements IconItemContract.IconItemView {

    private ListEmptyBinding binding;
    /**
     * Set at the end of initView; lazyLoad does not touch binding until it is true.
     */
    private boolean initialized = false;

    public static IconMainFragment newInstance(MenuBean bean) {
        IconMainFragment it = new IconMainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_MENU_BEAN", bean);
        it.setArguments(bundle);
        return it;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Before initView binding is null, and until visibleToUser is true nothing is fetched;
        // each call that passes both checks calls fetch again.
        if (!initialized || !visibleToUser) {
            return;
        }
        binding.recyclerView.fetch();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this.mContext, this, this.mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        setSwipeBackEnable(false);

        binding = (ListEmptyBinding) viewBinding;
        // Missing arguments or a missing bean fall back to an empty param.
        MenuBean itemBean = getArguments() == null ? null : (MenuBean) getArguments().getSerializable("ARG_MENU_BEAN");
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With an item count of 10, position 9 takes all 3 columns and positions 0 to 8
                // take one cell each.
                if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                    //底部刷新布局
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemView(IconMainSearchVH.class)
                .setOnLoadingDataListener((d)-> {
                    showWaitProgress();
                    // The empty text is hidden while loading and after data arrives and is shown
                    // only by the empty callback; each path also updates the wait progress.
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener((size)-> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener((size)-> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setParam(itemBean == null ? "" : itemBean.id)
                .setPresenter(mPresenter);
        initialized = true;
        // If the fragment was already visible before its view was built, this call performs the
        // first fetch.
        lazyLoad();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
