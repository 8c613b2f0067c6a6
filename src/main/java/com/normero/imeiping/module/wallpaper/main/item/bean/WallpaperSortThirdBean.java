/*
 * Loads third-level categories: getPageAt posts size 100, the page number and a fixed spec_type,
 * ignoring the pageSize, param and apiConfig arguments.
 */
package com.normero.imeiping.module.wallpaper.main.item.bean;

import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.wallpaper.main.item.WallpaperItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class WallpaperSortThirdBean extends MenuBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig apiConfig) {
        HashMap<String,String> params = Maps.newHashMap();
        // The size is fixed here, so the caller's pageSize has no effect on how many items a page
        // requests.
        params.put("size",String.valueOf(100));
        params.put("page",String.valueOf(page));
        params.put("spec_type","SPEC_AVATAR");
        return new WallpaperItemModule().getThirdSortList(params);
    }
}
