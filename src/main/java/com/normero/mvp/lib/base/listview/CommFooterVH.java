/*
 * Shows the list's paging state in list_footer_view: a non-null item turns the progress bar on
 * with the loading text, and null hides it with the no-more text.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.databinding.ListFooterViewBinding;

/**
 * 通用的列表尾部：还有下一页时显示加载中，没有更多时(数据为空)显示没有更多
 */
public class CommFooterVH extends BaseViewHolder<EmptyFooterEntity> {
    public CommFooterVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(EmptyFooterEntity item) {
        return R.layout.list_footer_view;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, EmptyFooterEntity item) {
        // The cast relies on the binding being inflated from list_footer_view, the layout
        // getViewType returns.
        ListFooterViewBinding footer = (ListFooterViewBinding) binding;
        if (item != null) {
            footer.progressbar.setVisibility(View.VISIBLE);
            footer.tvState.setText(R.string.mvp_lib_list_loading);
        } else {
            footer.progressbar.setVisibility(View.GONE);
            footer.tvState.setText(R.string.mvp_lib_list_no_more);
        }
    }
}
