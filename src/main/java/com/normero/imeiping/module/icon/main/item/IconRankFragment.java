/*
 * Shows the ranked list in a three-column paged grid of IconRankVH rows. initView builds the grid
 * and loading callbacks, sets no param, marks the fragment initialized and calls lazyLoad, which
 * fetches only when the view exists and the fragment is visible.
 */
package com.normero.imeiping.module.icon.main.item;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListEmptyBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.icon.main.vh.IconRankVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_rank_item_fragment
)
public final class IconRankFragment extends BaseLazyFragment<IconItemPresenter, IconItemModule> implements IconItemContract.IconItemView {

    private ListEmptyBinding binding;
    private boolean initialized = false;

    /**
     * Unlike IconMainFragment, no arguments are stored here.
     */
    public static IconRankFragment newInstance() {
        IconRankFragment it = new IconRankFragment();
        return it;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Blocks fetching before initView has assigned binding and while the fragment is hidden;
        // each later call that passes fetches again.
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
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With an item count of 5, position 4 spans all 3 columns and positions 0 to 3
                // take one each.
                if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                    //底部刷新布局
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemView(IconRankVH.class)
                .setOnLoadingDataListener((d)-> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener((size)-> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener((size)-> {
                    // Only the empty callback shows emptyText; the loading and loaded callbacks
                    // hide it.
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter);
        initialized = true;
        // If the fragment was already visible, this call performs the first fetch.
        lazyLoad();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

}
