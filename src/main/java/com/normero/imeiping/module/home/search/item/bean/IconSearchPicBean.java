/*
 * Fetches one page of icon search results: getPageAt fills a request map with the page, the search
 * text and a primary_type of "1", then returns the Observable from
 * SearchItemModule.getIconSearchList.
 */
package com.normero.imeiping.module.home.search.item.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.search.item.SearchItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.HashMap;

public class IconSearchPicBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> io.reactivex.Observable getPageAt(int pageNum, int countPerPage, D attrs, IApiConfig config) {
        HashMap<String,Object> map = Maps.newHashMap();
        // The page size is fixed at ten, and a null attrs becomes the text "null" through
        // String.valueOf.
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(pageNum));
        map.put("searchKey", String.valueOf(attrs));
        map.put("primary_type",String.valueOf(1));
        SearchItemModule model = new SearchItemModule();
        return model.getIconSearchList(map);
    }

}
