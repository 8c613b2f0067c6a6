/*
 * Provides list pages of the user's published items. getPageAt stores the page number and a size
 * of 10 in the caller's HashMap and requests getMinePublicList from a new MineModule.
 */
package com.normero.imeiping.module.mine.tab.entity;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class PublicEntity extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, int page, D content, IApiConfig api) {
        if (content != null && content instanceof HashMap) {
            HashMap contentHashMap = (HashMap) content;
            contentHashMap.put("page", String.valueOf(currentPage));
            // The size is fixed at 10 whatever page value is passed in.
            contentHashMap.put("size", String.valueOf(10));
            return new MineModule().getMinePublicList(contentHashMap);
        }
        // Null or non-HashMap content gives null rather than an Observable.
        return null;
    }
}
