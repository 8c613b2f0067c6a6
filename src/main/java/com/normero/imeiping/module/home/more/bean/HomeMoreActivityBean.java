/*
 * Builds one page request for the activity list and returns the Observable from
 * HomeMoreModule.getSearchActivityList, with param turned into the activity_type value by
 * String.valueOf.
 */
package com.normero.imeiping.module.home.more.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.more.HomeMoreModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class HomeMoreActivityBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        HashMap paramMap = Maps.newHashMap();
        paramMap.put("activity_type", String.valueOf(param));
        paramMap.put("queryModel", "ACTIVITY");
        // The size sent is always 10, whatever pageSize is passed; page is sent as given, so page
        // 2 is sent as "2".
        paramMap.put("size", String.valueOf(10));
        paramMap.put("page", String.valueOf(page));
        //HomeMoreModule是用来发请求的。
        return new HomeMoreModule().getSearchActivityList(paramMap);
    }
}
