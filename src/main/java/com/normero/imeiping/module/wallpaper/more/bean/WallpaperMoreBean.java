/*
 * Supplies one page of wallpaper search results to a paged list: getPageAt builds the request
 * parameters and hands them to WallpaperMoreModule, returning its Observable unchanged.
 */
package com.normero.imeiping.module.wallpaper.more.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.wallpaper.more.WallpaperMoreModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WallpaperMoreBean extends DetailBean implements IListBean {
    @Override
    public  <D extends Serializable> Observable getPageAt(int index, int size, D data, IApiConfig apiConfig) {
        HashMap<String, String> paramsMap = Maps.newHashMap();
        paramsMap.put("primary_type",String.valueOf(2));
        paramsMap.put("size",String.valueOf(21));
        paramsMap.put("page",String.valueOf(index));
        // The caller's map is merged last, so its keys override primary_type, size and page; data
        // must be a Map or the cast throws ClassCastException.
        paramsMap.putAll((Map<String, String>) data);
        return  new WallpaperMoreModule().getSearchList(paramsMap);
    }
}
