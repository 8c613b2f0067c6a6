/*
 * Fetches one page of group search results: getPageAt builds a request map from the page number
 * and search text and passes it to a new SearchItemModule, returning that module's Observable as
 * is.
 */
package com.normero.imeiping.module.home.search.item.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.search.item.SearchItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.HashMap;

public class GroupSearchPicBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> io.reactivex.Observable getPageAt(int pageNum, int countPerPage, D attrs, IApiConfig config) {
        // Each request asks for ten results, and a null attrs is sent as the text "null" because
        // String.valueOf turns null into that word.
        HashMap<String,Object> map = Maps.newHashMap();

        String[] primary_ids = new String[]{"3","4"};
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(pageNum));
        map.put("searchKey", String.valueOf(attrs));
        // The two ids go in as one String array under a single key, not as a joined string.
        map.put("primary_ids", primary_ids);

        SearchItemModule model = new SearchItemModule();
        return model.getGroupSearchList(map);
    }

}
