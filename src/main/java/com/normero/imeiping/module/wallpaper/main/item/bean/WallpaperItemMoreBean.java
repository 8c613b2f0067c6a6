/*
 * Loads one page of wallpaper search results: getPageAt sends primary_type 2, the caller's param
 * as second_type, a fixed size of 20 and the page number, all as strings. The pageSize and
 * apiConfig arguments are not used.
 */
package com.normero.imeiping.module.wallpaper.main.item.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.wallpaper.main.item.WallpaperItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperItemMoreBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig apiConfig) {
        HashMap<String,String> params = Maps.newHashMap();
        params.put("primary_type",String.valueOf(2));
        // For param 15 and page 3 the body is primary_type 2, second_type 15, size 20, page 3; a
        // null param is sent as the text null.
        params.put("second_type",String.valueOf(param));
        params.put("size",String.valueOf(20));
        params.put("page",String.valueOf(page));
        return new WallpaperItemModule().getSearchList(params);
    }
}
