/*
 * Pages through a list on its own: fetch loads page 1, and a scroll listener asks for the next
 * page once the last data row is reached and the adapter reports more. Pages come from getPageAt
 * on an instance of the item holder's generic type argument, found by reflection, with the
 * adapter's page size and parameter and an app config loaded by class name. A single
 * DisposableObserver takes each result to onPageLoaded, which turns it into a list for CoreAdapter
 * and fires the empty or loaded listener. Detaching cancels a request in flight and the next
 * attach repeats it.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.Interface.IOnEmptyDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnErrorDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadedDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadingDataListener;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 分页列表：第N页的数据由条目类型的getPageAt请求，滚动到底部时加载下一页
 */
public class XRecyclerView<T extends IListBean> extends RecyclerView {
    private final CoreAdapter<IListBean, T, IListBean> mCommAdapter;
    /**
     * Last page handed to onPageLoaded; it stays 0 until then, which keeps the scroll listener
     * from paging before fetch.
     */
    private int mPageNo = 0;
    private boolean isLoading = false;
    /**
     * Observer of the current request; disposed before each new request so an older page cannot
     * land after a newer one starts.
     */
    private DisposableObserver mPageObserver;
    private int mLoadingPageNo = 0;
    private int mResumePageNo = 0;
    private IListBean mItemBean;
    private IApiConfig mApiConfig;
    private boolean isApiConfigTried = false;
    private Class<? extends BaseTraverseItemEvent> mTraverseItemEvent;
    private IOnLoadingDataListener mOnLoadingDataListener;
    private IOnLoadedDataListener mOnLoadedDataListener;
    private IOnEmptyDataListener mOnEmptyDataListener;
    private IOnErrorDataListener mOnErrorDataListener;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCommAdapter = new CoreAdapter<>(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mCommAdapter);
        // Runs on each scroll step; example: with page 2 loaded, more pages reported and the last
        // data row in view, it calls loadPage(3), and isLoading blocks repeats until page 3 ends.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //最后一条数据可见时加载下一页
                if (!isLoading && mPageNo > 0 && mCommAdapter.isHasMore && isLastItemVisible()) {
                    loadPage(mPageNo + 1);
                }
            }
        });
    }

    /**
     * When isHasFooter is 1 the last position is the footer, so with 21 positions lastItem is 19
     * and showing row 19 counts as the end. GridLayoutManager extends LinearLayoutManager, so grid
     * layouts take the first branch; any other manager is at the end once it cannot scroll further
     * down.
     */
    private boolean isLastItemVisible() {
        LayoutManager layoutManager = getLayoutManager();
        int lastItem = mCommAdapter.getItemCount() - 1 - mCommAdapter.isHasFooter;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            if (linear.findLastVisibleItemPosition() >= lastItem) return true;
            //不能再向后滚动也视为到底
            return linear.getOrientation() == LinearLayoutManager.HORIZONTAL ? !canScrollHorizontally(1) : !canScrollVertically(1);
        }
        return !canScrollVertically(1);
    }

    /**
     * 加载第一页
     */
    public XRecyclerView fetch() {
        mCommAdapter.resetFootData();
        loadPage(1);
        return this;
    }

    /**
     * 刷新：重新从第一页加载
     */
    public XRecyclerView reFetch() {
        return fetch();
    }

    /**
     * With no item bean or a null Observable there is no source: the loaded listener still gets
     * pageNo, while isLoading and mPageNo keep their values.
     */
    private void loadPage(final int pageNo) {
        IListBean bean = getItemBean();
        Observable observable = bean == null ? null
                : bean.getPageAt(pageNo, mCommAdapter.maxPageCount, mCommAdapter.mParamObject, getApiConfig());
        if (observable == null) {
            //没有数据来源
            if (mOnLoadedDataListener != null) mOnLoadedDataListener.onLoadedDataCallBack(pageNo);
            return;
        }
        // Disposing first keeps an older observer from delivering its page under its own page
        // number after this request starts.
        if (mPageObserver != null) mPageObserver.dispose();
        isLoading = true;
        mLoadingPageNo = pageNo;
        mResumePageNo = 0;
        if (mOnLoadingDataListener != null) mOnLoadingDataListener.onLoadingDataCallBack(pageNo);
        mPageObserver = new DisposableObserver<Object>() {
            // Only the first onNext counts, so one request reaches onPageLoaded at most once;
            // later emissions are dropped.
            private boolean delivered = false;

            @Override
            public void onNext(Object data) {
                if (delivered) return;
                delivered = true;
                onPageLoaded(pageNo, data);
            }

            @Override
            public void onError(Throwable e) {
                // mPageNo stays as it was, so the next qualifying scroll asks for the same page
                // again.
                isLoading = false;
                if (mOnErrorDataListener != null) mOnErrorDataListener.onErrorDataCallBack(pageNo, e);
            }

            @Override
            public void onComplete() {
                // A source that completes without emitting counts as an empty page and fires the
                // empty listener.
                if (!delivered) {
                    delivered = true;
                    onPageLoaded(pageNo, null);
                }
            }
        };
        observable.subscribe(mPageObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isLoading && mPageObserver != null) {
            mPageObserver.dispose();
            isLoading = false;
            mResumePageNo = mLoadingPageNo;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumePageNo > 0) {
            int pageNo = mResumePageNo;
            // Cleared here because loadPage leaves it set when there is no source; otherwise every
            // later attach would request the page again.
            mResumePageNo = 0;
            loadPage(pageNo);
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(int pageNo, Object data) {
        isLoading = false;
        List<T> list = new ArrayList<>();
        if (data instanceof Collection) {
            list.addAll((Collection<T>) data);
        } else if (data != null) {
            list.add((T) data);
        }
        mPageNo = pageNo;
        mCommAdapter.setBeans(list, pageNo);
        if (list.isEmpty()) {
            if (mOnEmptyDataListener != null) mOnEmptyDataListener.onEmptyDataCallBack(pageNo);
        } else {
            if (mOnLoadedDataListener != null) mOnLoadedDataListener.onLoadedDataCallBack(pageNo);
        }
    }

    /**
     * 条目ViewHolder的泛型参数类型的实例，用于请求分页数据
     */
    private IListBean getItemBean() {
        // Walks from the item holder's class up to BaseViewHolder, stopping at the first generic
        // superclass whose first type argument is an IListBean class, and creates it with its
        // no-argument constructor. Example: a holder extending BaseViewHolder<EmptyFooterEntity>
        // yields a new EmptyFooterEntity. A failed creation ends the walk with mItemBean null, so
        // the next call tries again.
        if (mItemBean == null && mCommAdapter.mItemViewHolder != null) {
            Class<?> cls = mCommAdapter.mItemViewHolder.getClass();
            while (cls != null && cls != BaseViewHolder.class) {
                Type type = cls.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class && IListBean.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            mItemBean = (IListBean) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                cls = cls.getSuperclass();
            }
        }
        return mItemBean;
    }

    /**
     * 应用的接口配置：应用包下的api.AppApiConfig
     */
    private IApiConfig getApiConfig() {
        // Tried once: the name is the app package plus .api.AppApiConfig, for example
        // com.example.app.api.AppApiConfig. If that fails, every later call returns null without
        // retrying and getPageAt receives a null config.
        if (mApiConfig == null && !isApiConfigTried) {
            isApiConfigTried = true;
            try {
                mApiConfig = (IApiConfig) Class.forName(getContext().getPackageName() + ".api.AppApiConfig").newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mApiConfig;
    }

    public List<T> getBeans() {
        return mCommAdapter.getBeans();
    }

    public boolean isHasHeadView() {
        return mCommAdapter.isHasHader == 1;
    }

    /**
     * The page source comes from the holder's generic type, so changing the holder cancels any
     * request and drops the cached bean; with mPageNo back at 0, scroll paging waits for fetch.
     */
    public XRecyclerView setItemView(Class<? extends BaseViewHolder> viewHolderClass) {
        if (mPageObserver != null) mPageObserver.dispose();
        isLoading = false;
        mResumePageNo = 0;
        mItemBean = null;
        mPageNo = 0;
        mCommAdapter.setItemViewType(viewHolderClass);
        mCommAdapter.notifyDataSetChanged();
        return this;
    }

    public XRecyclerView setHeadView(Class<? extends BaseViewHolder> viewHolderClass) {
        mCommAdapter.setHeadViewType(viewHolderClass);
        mCommAdapter.notifyDataSetChanged();
        return this;
    }

    public XRecyclerView setFooterView(Class<? extends BaseViewHolder> viewHolderClass) {
        mCommAdapter.setFooterViewType(viewHolderClass);
        mCommAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 格子布局，头部和尾部占满一行
     */
    public XRecyclerView setGridLayoutManager(final int spanCount) {
        // Position 0 spans the whole row when there is a header, and the last position when there
        // is a footer. Example: spanCount 3 and 11 positions with both: positions 0 and 10 take 3
        // spans and 1 to 9 fill three rows.
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean head = position == 0 && mCommAdapter.isHasHader == 1;
                boolean foot = position == mCommAdapter.getItemCount() - 1 && mCommAdapter.isHasFooter == 1;
                return head || foot ? spanCount : 1;
            }
        });
        setLayoutManager(layoutManager);
        return this;
    }

    public XRecyclerView setMaxPageCount(int maxPageCount) {
        mCommAdapter.setMaxPageCount(maxPageCount);
        return this;
    }

    public <D extends Serializable> XRecyclerView setParam(D param) {
        mCommAdapter.setParam(param);
        return this;
    }

    public <P extends BasePresenter> XRecyclerView setPresenter(P presenter) {
        mCommAdapter.setBasePresenter(presenter);
        return this;
    }

    /**
     * 替换为给定的全部数据，不再加载下一页
     */
    @SuppressWarnings("unchecked")
    public XRecyclerView replaceData(List<? extends IListBean> data) {
        // Cancels any request and installs a new list with the same items as page 1. Clearing
        // isHasMore stops scroll paging, and null foot data is what CommFooterVH shows as no more.
        if (mPageObserver != null) mPageObserver.dispose();
        isLoading = false;
        mCommAdapter.setBeans(data == null ? null : new ArrayList<>((List<T>) data), 1);
        mCommAdapter.isHasMore = false;
        mCommAdapter.updateFootData(null);
        return this;
    }

    public XRecyclerView removeItem(int pos) {
        mCommAdapter.removeItem(pos);
        return this;
    }

    public XRecyclerView updateItem(int pos, T bean) {
        mCommAdapter.updateItem(pos, bean);
        return this;
    }

    public XRecyclerView updateFootData(T data) {
        mCommAdapter.updateFootData(data);
        return this;
    }

    /**
     * The argument must implement IListBean, or the cast throws ClassCastException; the same holds
     * for updateHeadData.
     */
    public XRecyclerView updateFootData(Serializable data) {
        mCommAdapter.updateFootData((IListBean) data);
        return this;
    }

    public XRecyclerView updateHeadData(T data) {
        mCommAdapter.updateHeadData(data);
        return this;
    }

    public XRecyclerView updateHeadData(Serializable data) {
        mCommAdapter.updateHeadData((IListBean) data);
        return this;
    }

    public <RIE extends BaseTraverseItemEvent> XRecyclerView onRegisterTraverseItemEvent(Class<RIE> eventClass) {
        this.mTraverseItemEvent = eventClass;
        return this;
    }

    public XRecyclerView setOnLoadingDataListener(IOnLoadingDataListener listener) {
        this.mOnLoadingDataListener = listener;
        return this;
    }

    public XRecyclerView setOnLoadedDataListener(IOnLoadedDataListener listener) {
        this.mOnLoadedDataListener = listener;
        return this;
    }

    public XRecyclerView setOnEmptyDataListener(IOnEmptyDataListener listener) {
        this.mOnEmptyDataListener = listener;
        return this;
    }

    public XRecyclerView setOnErrorDataListener(IOnErrorDataListener listener) {
        this.mOnErrorDataListener = listener;
        return this;
    }
}
