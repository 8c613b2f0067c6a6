/*
 * Provides list pages of collected items. getPageAt writes the requested page number and a fixed
 * size of 10 into the caller's HashMap, then asks a new MineModule for the collect list.
 */
package com.normero.imeiping.module.mine.tab.entity;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class CollectEntity extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, int page, D content, IApiConfig api) {
        if (content != null && content instanceof HashMap) {
            HashMap contentHashMap = (HashMap) content;
            // The map is changed in place, so the caller's map keeps the last page number written.
            contentHashMap.put("page", String.valueOf(currentPage));
            contentHashMap.put("size", String.valueOf(10));
            return new MineModule().getCollectList(contentHashMap);
        }
        // Null content or content that is not a HashMap yields null instead of an Observable.
        return null;
    }
}
