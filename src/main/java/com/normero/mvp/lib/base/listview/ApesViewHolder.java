/*
 * RecyclerView holder that keeps the data binding its row view came from, so the adapter can reach
 * the binding when filling the row; getViewDataBinding is null for a placeholder row.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ApesViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mViewDataBinding;

    /**
     * binding为空时使用一个空的占位View
     */
    public ApesViewHolder(Context context, ViewDataBinding binding) {
        super(binding == null ? new View(context) : binding.getRoot());
        this.mViewDataBinding = binding;
    }

    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }
}
