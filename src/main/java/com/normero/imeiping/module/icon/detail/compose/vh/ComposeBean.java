/*
 * Supplies paged data for the related compose list. Each page request becomes a string parameter
 * map, which is passed to ComposeModule.getReleatedComposeData, and that Observable is returned
 * unchanged.
 */
package com.normero.imeiping.module.icon.detail.compose.vh;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.compose.ComposeModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class ComposeBean extends DetailBean implements IListBean{


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int size, D requestParams, IApiConfig apiConfig) {
        HashMap<String, String> param = Maps.newHashMap();
        // The page size sent is always 20, whatever the size argument holds.
        param.put("size", String.valueOf(20));
        param.put("page", String.valueOf(page));
        // String.valueOf turns the request parameter into the id text, so a null parameter is sent
        // as "null".
        param.put("id", String.valueOf(requestParams));
        return new ComposeModule().getReleatedComposeData(param);
    }
}
