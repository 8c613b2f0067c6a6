/*
 * Builds one page request for the icon search list and returns the Observable from
 * HomeMoreModule.getSearchIconList, with param turned into the application_type value.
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

public class HomeMoreIconBean extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        HashMap paramMap = Maps.newHashMap();
        paramMap.put("application_type", String.valueOf(param));
        paramMap.put("primary_type", String.valueOf(1));  //icon
        // Every value is sent as a string; size is fixed at 20 regardless of pageSize, so one page
        // here asks for twice the 10 items of the activity list.
        paramMap.put("size", String.valueOf(20));
        paramMap.put("page", String.valueOf(page));
        //HomeMoreModule是用来发请求的。
        return new HomeMoreModule().getSearchIconList(paramMap);
    }
}
