/*
 * Supplies a page of items from the favor endpoint to the list framework. getPageAt builds the
 * request body and passes it to AddWallpaperItemModule.getCollectList, then returns that
 * observable as it is.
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

public class AddWallpaperCollectEntity extends DetailBean implements IListBean {


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D dAndRequired, IApiConfig dAnoRequired) {
        // Every body value is a string, so page 3 is sent as "3". The size sent is fixed at 10,
        // and primary_type at "2", the same value the search request uses.
        HashMap map = Maps.newHashMap();
        map.put("primary_type", "2");
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(10));
        return new AddWallpaperItemModule().getCollectList(map);
    }
}
