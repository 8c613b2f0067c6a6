/*
 * Describes one popular search keyword as a list row; HotKeyVH reads only hot_key, to show it and
 * to search on it.
 */
package com.normero.imeiping.module.home.search.vh;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class HotKeyBean implements IListBean,Serializable {

    public String hot_key;
    public Long id;
    public String remarks;
    public String collection_type;
    public String search_num;


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        return null;
    }
}
