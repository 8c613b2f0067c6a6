/*
 * Describes one kind of list row without being a RecyclerView holder: getViewType picks the layout
 * for an item and onBindViewHolder fills that layout's binding.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.mvp.lib.base.BasePresenter;

/**
 * 列表条目：给出条目的布局(viewType)并绑定数据；由CoreAdapter通过(Context)构造创建
 */
public abstract class BaseViewHolder<T extends IListBean> {
    protected Context mContext;
    private CoreAdapter mCoreAdapter;

    public BaseViewHolder(Context context) {
        this.mContext = context;
    }

    /**
     * 条目布局id，小于等于0时不加载布局
     */
    public abstract int getViewType(T item);

    public abstract void onBindViewHolder(ViewDataBinding binding, int position, T item);

    public BasePresenter getPresenter() {
        // Null until setCoreAdapter links an adapter; setCoreAdapter returns the holder so calls
        // can be chained.
        return mCoreAdapter == null ? null : mCoreAdapter.mBasePresenter;
    }

    public CoreAdapter getCoreAdapter() {
        return mCoreAdapter;
    }

    public BaseViewHolder setCoreAdapter(CoreAdapter coreAdapter) {
        this.mCoreAdapter = coreAdapter;
        return this;
    }
}
