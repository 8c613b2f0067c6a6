/*
 * Builds one page of search results for a paged list: getPageAt turns the page index and the param
 * into a request body for IconItemModule.getSearchList.
 */
package com.normero.imeiping.module.icon.main.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.main.item.IconItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class IconItemBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(final int pageIndex, int pageSize, D param, IApiConfig config) {
        // The body always carries size 20 whatever pageSize is, and param is sent as second_type
        // through String.valueOf; pageIndex 2 sends page "2".
        HashMap<String, String> params = Maps.newHashMap();
        params.put("primary_type", String.valueOf(4));
        params.put("second_type", String.valueOf(param));
        params.put("size", String.valueOf(20));
        params.put("page", String.valueOf(pageIndex));
        return new IconItemModule().getSearchList(params);
    }
}
