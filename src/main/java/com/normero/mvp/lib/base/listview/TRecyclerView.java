/*
 * A LinearLayout that pairs a SwipeRefreshLayout with an XRecyclerView inflated from its own
 * layout, and forwards most configuration calls to the XRecyclerView, returning itself so calls
 * can be chained. In init it registers listeners on the XRecyclerView that drive the refresh
 * spinner, then passes each event on to the listener stored on this view, if any. Loading and
 * empty events are passed on only for page 1, while loaded and error events are passed on for
 * every page. Pull-to-refresh calls reFetch, which runs the same loading path.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.normero.mvp.lib.R;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.Interface.IOnEmptyDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnErrorDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadedDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnLoadingDataListener;
import com.normero.mvp.lib.base.listview.Interface.IOnScrollListenr;
import com.normero.mvp.lib.base.listview.event.BaseTraverseItemEvent;

import java.io.Serializable;
import java.util.List;

/**
 * Description:XRecyclerView(Refresh)
 */
public class TRecyclerView<T extends IListBean> extends LinearLayout {
    private SwipeRefreshLayout swiperefresh;
    private XRecyclerView recyclerview;
    /**
     * Listeners set by callers; each may be null and is checked before use.
     */
    private IOnLoadingDataListener mIOnLoadingDataListener;
    private IOnLoadedDataListener mIOnLoadedDataListener;
    private IOnEmptyDataListener mIOnEmptyDataListener;
    private IOnErrorDataListener mOnErrorDataListener;


    public TRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // Attaches the layout to this view, so the two findViewById calls below look up ids inside
        // it.
        inflate(getContext(), R.layout.mvp_lib_listview_layout,this);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        initView();
        recyclerview.setOnLoadingDataListener(new IOnLoadingDataListener() {
            @Override
            public void onLoadingDataCallBack(int pageNo) {
                //刷新
                swiperefresh.setRefreshing((pageNo==1));
                // Callers hear about loading only for the first page, not for later pages.
                if(mIOnLoadingDataListener!=null&&pageNo==1)mIOnLoadingDataListener.onLoadingDataCallBack(pageNo);
            }
        }).setOnLoadedDataListener(new IOnLoadedDataListener() {
            @Override
            public void onLoadedDataCallBack(int pageNo) {
                //关闭刷新
                swiperefresh.setRefreshing(false);
                if(mIOnLoadedDataListener!=null){
                    mIOnLoadedDataListener.onLoadedDataCallBack(pageNo);
                }
            }
        }).setOnEmptyDataListener(new IOnEmptyDataListener() {
            @Override
            public void onEmptyDataCallBack(int pageNo) {
                //关闭刷新
                swiperefresh.setRefreshing(false);
                // An empty result is passed on only for page 1; an empty later page just ends the
                // spinner.
                if(mIOnEmptyDataListener!=null&&pageNo==1)mIOnEmptyDataListener.onEmptyDataCallBack(pageNo);
            }
        }).setOnErrorDataListener(new IOnErrorDataListener() {
            @Override
            public void onErrorDataCallBack(int pageNo, Throwable e) {
                //关闭刷新
                swiperefresh.setRefreshing(false);
                // Errors are forwarded for any page, together with the Throwable.
                if(mOnErrorDataListener!=null)mOnErrorDataListener.onErrorDataCallBack(pageNo,e);
            }
        });
    }

    private void initView() {
        //配置刷新控件
        swiperefresh.setColorSchemeResources(android.R.color.holo_blue_bright);
        // Pull-to-refresh starts out enabled; setIsRefreshable can turn it off.
        swiperefresh.setEnabled(true);//启用下拉刷新
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture goes through reFetch, and the loading callback above then shows
                // the spinner for page 1.
                reFetch();
            }
        });
    }

    //------------------拓展XRecyclerView参数--------------------begin
    /**
     * 加载数据
     */
    public void fetch() {
        recyclerview.fetch();
    }


    /**
     * 获得当前数据
     */
    public List<T> getBeans() {
        return recyclerview.getBeans();
    }


    /**
     * 获得Adapter
     */
    public CoreAdapter getAdapter() {
        // The cast expects the XRecyclerView to hold a CoreAdapter.
        return (CoreAdapter) recyclerview.getAdapter();
    }

    /**
     * 刷新视图
     */
    public void reFetch() {
        recyclerview.reFetch();
    }

    /**
     * 获得布局参数
     */
    public RecyclerView.LayoutManager getLayoutManager() {
       return recyclerview.getLayoutManager();
    }

    /**
     * 获得原始view
     */
    public XRecyclerView getXRecyclerView() {
        return recyclerview;
    }

    /**
     * 是否有head头部
     */
    public boolean isHasHeadView() {
        return recyclerview.isHasHeadView();
    }

    //------------------拓展XRecyclerView参数--------------------end


    /***
     * 设置布局管理器
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerview.setLayoutManager(layoutManager);
    }

    /**
     * 设置是否可刷新,下拉刷新是否可用
     */
    public TRecyclerView setIsRefreshable(boolean isRefreshable) {
        // This only controls the pull gesture; setRefreshing can still show the spinner.
        swiperefresh.setEnabled(isRefreshable);
        return this;
    }


    /**
     * 设置参数
     */
    public <D extends Serializable> TRecyclerView setParam(D param) {
        recyclerview.setParam(param);
        return this;

    }
    /**
     *
     *  添加presenter
     */
    public <P extends BasePresenter> TRecyclerView setPresenter(P mPresenter){
        recyclerview.setPresenter(mPresenter);
        return this;
    }

    /**
     * 设置头部
     */
    public TRecyclerView setHeadView(@NonNull Class<? extends BaseViewHolder<T>> footerViewClass) {
        recyclerview.setHeadView(footerViewClass);
        return this;
    }
    /**
     * 设置尾部item
     */
    public TRecyclerView setFooterView(Class<? extends BaseViewHolder<T>> footerViewClass) {
        recyclerview.setFooterView(footerViewClass);
        return this;
    }


    /**
     * 设置条目item
     */
    public TRecyclerView setItemView( @NonNull Class<? extends BaseViewHolder<T>> ViewHolderClass){
        recyclerview.setItemView(ViewHolderClass);
        return this;
    }
    /***
     * 设置格子布局类型
     */
    public TRecyclerView setGridLayoutManager(final int SpanCount) {
        recyclerview.setGridLayoutManager(SpanCount);
        return this;
    }

    /**
     * 更新数据
     */
    public TRecyclerView updateItem(int pos,T bean){
        recyclerview.updateItem(pos,bean);
        return this;
    }
    /**
     * 剔除数据
     */
    public TRecyclerView removeItem(int pos){
        recyclerview.removeItem(pos);
        return this;
    }
    /**
     *替换新数据
     */
    public TRecyclerView replaceData(List<T> data){
        // Unlike the other forwarding calls, this one passes a whole list and returns this view
        // for chaining.
        recyclerview.replaceData(data);
        return this;
    }

    public TRecyclerView updateFootData(T data){
        recyclerview.updateFootData(data);
        return this;
    }
    /**
     * Overload taking any Serializable, for foot data that is not a list bean.
     */
    public TRecyclerView updateFootData(Serializable data){
        recyclerview.updateFootData(data);
        return this;
    }
    public TRecyclerView updateHeadData(T data){
        recyclerview.updateHeadData(data);
        return this;
    }
    /**
     * Overload taking any Serializable, for head data that is not a list bean.
     */
    public TRecyclerView updateHeadData(Serializable data){
        recyclerview.updateHeadData(data);
        return this;
    }
    /**
     * 移动到位置
     */
    public TRecyclerView scrollToPosition(int position){
        recyclerview.scrollToPosition(position);
        return this;
    }

    /**
     * 设置刷新
     */
    public TRecyclerView setRefreshing(boolean isRefreshing){
        // Shows or hides the spinner directly, without starting a load.
        swiperefresh.setRefreshing(isRefreshing);
        return this;
    }


    /**
     * 设置最大分页数，当读取记录小于分页数时，将不会在进行下一页获取数据，反之，则在滚动到最后一个item时，进行下一页获取数据
     */
    public TRecyclerView setMaxPageCount(int maxPageCount){
        recyclerview.setMaxPageCount(maxPageCount);
        return this;
    }

    /***
     * 注册条目遍历事件
     */
    public <RIE extends BaseTraverseItemEvent> TRecyclerView onRegisterTraverseItemEvent(Class<RIE> listenrCls) {
        // recyclerview is set during construction, so this check only matters if init failed
        // partway.
        if(recyclerview!=null){
            recyclerview.onRegisterTraverseItemEvent(listenrCls);
        }
        return this;
    }


    /**
     * 设置滚动监听器
     */
    public TRecyclerView setOnScrollListener(IOnScrollListenr listener) {
        recyclerview.setOnScrollListener(listener);
        return this;
    }

    //------------------加载监听--------------------start
    /**
     * 读取 错误 数据
     */
    public TRecyclerView setOnErrorDataListener(IOnErrorDataListener mOnErrorDataListener) {
        this.mOnErrorDataListener = mOnErrorDataListener;
        return this;
    }
    /**
     * 加载中
     */
    public TRecyclerView setOnLoadingDataListener(IOnLoadingDataListener mIOnLoadingDataListener) {
        this.mIOnLoadingDataListener = mIOnLoadingDataListener;
        return this;
    }

    /**
     * 加载完成
     */
    public TRecyclerView setOnLoadedDataListener(IOnLoadedDataListener mIOnLoadedDataListener) {
        this.mIOnLoadedDataListener = mIOnLoadedDataListener;
        return this;
    }

    /**
     * 加载---数据为空
     */
    public TRecyclerView setOnEmptyDataListener(IOnEmptyDataListener mIOnEmptyDataListener) {
        this.mIOnEmptyDataListener = mIOnEmptyDataListener;
        return this;
    }

    //------------------加载监听--------------------end
}
