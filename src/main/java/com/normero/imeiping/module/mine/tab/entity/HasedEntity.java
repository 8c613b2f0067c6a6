/*
 * Provides list pages from getHasedList. The current page and a fixed size of 10 are written into
 * the caller's HashMap before a new MineModule is asked for the list.
 */
package com.normero.imeiping.module.mine.tab.entity;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class HasedEntity extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, int page, D content, IApiConfig api) {
        if (content != null && content instanceof HashMap) {
            HashMap contentHashMap = (HashMap) content;
            // For example, with currentPage 2 the map gains page "2" and size "10"; these
            // overwrite any earlier values.
            contentHashMap.put("page", String.valueOf(currentPage));
            contentHashMap.put("size", String.valueOf(10));
            return new MineModule().getHasedList(contentHashMap);
        }
        // Null or non-HashMap content returns null instead of a request.
        return null;
    }
}
