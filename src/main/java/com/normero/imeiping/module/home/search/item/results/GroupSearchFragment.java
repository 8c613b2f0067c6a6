/*
 * Shows group search results for one keyword in a three-column grid. newInstance stores the
 * keyword in the arguments, and initView reads it back. initView then builds the grid and ties the
 * recycler's loading, loaded and empty callbacks to the progress indicator and the empty text.
 * Last, applyKeyword starts a fetch through the presenter, or clears the list when there is no
 * keyword.
 */
package com.normero.imeiping.module.home.search.item.results;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerEmptyBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.home.search.item.SearchItemContract;
import com.normero.imeiping.module.home.search.item.SearchItemModule;
import com.normero.imeiping.module.home.search.item.SearchItemPresenter;
import com.normero.imeiping.module.home.search.item.vh.GroupSearchVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(
        contentViewId = R.layout.search_item_fragment
)
public final class GroupSearchFragment extends BaseLazyFragment<SearchItemPresenter, SearchItemModule> implements SearchItemContract.View2 {

    /**
     * Set in initView and read by the span lookup and applyKeyword, so both depend on initView
     * having run.
     */
    private RecyclerEmptyBinding binding;

    public static GroupSearchFragment newInstance(String text){
        GroupSearchFragment fragment = new GroupSearchFragment();
        Bundle bundle = new Bundle();
        // Uses the same "text" key that initView reads back.
        bundle.putString("text",text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);

        String text = getArguments().getString("text");
        this.binding = (RecyclerEmptyBinding) viewDataBinding;

        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 3);
        // the last item spans the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position fills all three columns. With 10 items, positions 0 to 8 take
                // one column each and position 9 takes the whole row. This needs the recycler's
                // adapter to be present whenever the layout asks for spans.
                return position == binding.recycler.getAdapter().getItemCount() - 1 ? 3 : 1;
            }
        });
        binding.recycler.setLayoutManager(manager);
        binding.recycler
                .setItemView(GroupSearchVH.class)
                .setOnLoadingDataListener((isOnLine) -> {
                    showWaitProgress();
                    binding.emptyTV.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener((isOnLine) -> {
                    hideWaitProgress();
                    binding.emptyTV.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener((isOnLine) -> {
                    hideWaitProgress();
                    binding.emptyTV.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter);

        applyKeyword(text);
    }

    private void applyKeyword(String text){
        // TextUtils.isEmpty is true for both null and "", so a missing keyword clears the list
        // instead of fetching.
        if(!TextUtils.isEmpty(text)){
            binding.recycler.setParam(text).reFetch();
        }else{
            binding.recycler.replaceData(null);
        }
    }
}
