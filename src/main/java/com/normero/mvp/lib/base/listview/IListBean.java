package com.normero.mvp.lib.base.listview;

import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * 列表数据：每一页的数据由条目类型自己请求
 */
public interface IListBean extends Serializable {
    <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config);
}
