/*
 * Loads one page of wallpaper activities for the topic list: getPageAt posts primary_type 2, size
 * 20 and the page number as strings, ignoring pageSize, param and apiConfig.
 */
package com.normero.imeiping.module.wallpaper.main.item.bean;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.wallpaper.main.item.WallpaperItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperSortTwoBean extends ActBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig apiConfig) {
        HashMap<String,String> params = Maps.newHashMap();
        params.put("primary_type",String.valueOf(2));
        params.put("size",String.valueOf(20));
        params.put("page",String.valueOf(page));
        // The result is the module's list of WallpaperSortTwoBean items, passed on without
        // mapping.
        return new WallpaperItemModule().getActivitySortList(params);
    }
}
