/*
 * Loads one page of recommended wallpapers: getPageAt asks for 10 per page, ignoring pageSize, and
 * unwraps the response to the data of the first group only.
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

public class WallpaperRecommendBean extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig apiConfig) {
        HashMap<String,String> params = Maps.newHashMap();
        params.put("size",String.valueOf(10));
        params.put("page",String.valueOf(page));
        // Only the data of the first returned group is shown
        return new WallpaperItemModule().getRecommendWallpaperList(params).flatMap(wallpaperMainWraps -> {
            // An empty or null response, or a null first group, yields an Observable that
            // completes without emitting, so no page data arrives.
            if(wallpaperMainWraps != null && !wallpaperMainWraps.isEmpty()) {
                if(wallpaperMainWraps.get(0) != null) {
                   return Observable.just(wallpaperMainWraps.get(0).data);
                }
            }
            return Observable.empty();
        });
    }
}
