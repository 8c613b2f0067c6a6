/*
 * Same shape as AddWallpaperBean: a DetailBean usable as an IListBean whose getPageAt returns null
 * for every page, size, argument and config.
 */
package com.normero.imeiping.module.diy.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class AddWallpaperLocalBean extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig iApiConfig) {
        return null;
    }
}
