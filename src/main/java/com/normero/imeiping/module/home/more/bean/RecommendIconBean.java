package com.normero.imeiping.module.home.more.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.more.HomeMoreModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class RecommendIconBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        HashMap paramMap = Maps.newHashMap();
        // Each page asks for 10 recommendations.
        paramMap.put("size", String.valueOf(10));
        paramMap.put("page", String.valueOf(page));
        //HomeMoreModule是用来发请求的。
        return new HomeMoreModule().getRecommendIconList(paramMap).flatMap(detailBeans -> {
            // A null or empty response, or a null first element, yields Observable.empty(). Otherwise only
            // the first element's data is emitted and later elements are dropped.
            if(detailBeans == null || detailBeans.isEmpty() || detailBeans.get(0) == null) {
                return Observable.empty();
            }
            //将data返回为listbean数据
            return Observable.just(detailBeans.get(0).data);
        });
    }
}
