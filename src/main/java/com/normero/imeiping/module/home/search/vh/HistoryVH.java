/*
 * Binds a search-history row: shows the saved keyword, asks the search presenter to delete the row
 * when its delete button is tapped, and reruns the search when the row itself is tapped.
 */
package com.normero.imeiping.module.home.search.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HistoryItemBinding;
import com.normero.imeiping.module.home.search.MainSearchPresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class HistoryVH extends BaseViewHolder<HistoryBean> {
    public HistoryVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(HistoryBean model) {
        // Every history row uses the same layout, whatever the bean holds.
        return R.layout.history_item;
    }
    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, HistoryBean bean) {
        if (binding == null) {
            return;
        }
        final HistoryItemBinding historyItemBinding = (HistoryItemBinding) binding;
        historyItemBinding.historyKey.setText(bean.history_key);
        // The lambda captures the position given at bind time, so removal targets the row index as
        // it was bound.
        historyItemBinding.delete.setOnClickListener(v -> {
            ((MainSearchPresenter) getPresenter()).removeHistoryItem(position);
        });
        binding.getRoot().setOnClickListener(v -> {
            ((MainSearchPresenter) getPresenter()).showSearchResult(bean.history_key);
        });

    }
}
