/*
 * Loads one page of wallpaper secondary categories: getPageAt posts size 10, the page number and
 * primary_id 2 as strings, ignoring the pageSize, param and apiConfig arguments.
 */
package com.normero.imeiping.module.wallpaper.main.item.bean;

import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.wallpaper.main.item.WallpaperItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperSortOneBean extends MenuBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig apiConfig) {
        HashMap<String,String> params = Maps.newHashMap();
        params.put("size",String.valueOf(10));
        params.put("page",String.valueOf(page));
        params.put("primary_id",String.valueOf(2));
        // A new module is built for each page request, so no state carries over between pages.
        return new WallpaperItemModule().getSortList(params);
    }
}
