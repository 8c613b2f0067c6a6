/*
 * Runs one page of a wallpaper search. getPageAt puts the caller's key into the request body and
 * returns the observable from AddWallpaperItemModule.getWallpaperSearchList.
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

public class AddWallpaperSearchEntity extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D SearchKey, IApiConfig dAnoRequired) {
        HashMap map = Maps.newHashMap();
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(page));
        // The key object goes in as given, not turned into a string, so the body converter decides
        // how it is serialized. Page, size and primary_type are all strings.
        map.put("searchKey", SearchKey);
        map.put("primary_type", String.valueOf(2));
        return new AddWallpaperItemModule().getWallpaperSearchList(map);
    }
}
