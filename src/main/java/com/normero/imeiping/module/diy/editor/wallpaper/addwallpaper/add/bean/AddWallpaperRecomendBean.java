/*
 * Fetches a page of recommended wallpapers and unwraps the response. The endpoint returns a list
 * of HomeDataBean wrappers, and only the data of the first wrapper is passed on to the list
 * framework.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class AddWallpaperRecomendBean extends DetailBean implements IListBean {


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D dAndRequired, IApiConfig dAnoRequired) {
        HashMap map = Maps.newHashMap();
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(page));
        return new AddWallpaperItemModule()
                .getRecommendWallpaperList(map)
                .flatMap(list -> {
                    if (list != null && !list.isEmpty() && list.get(0) != null) {
                        return Observable.just(list.get(0).data);
                    }
                    return Observable.empty();
                });
    }
}
