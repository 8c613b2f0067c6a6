/*
 * Lets a local-wallpaper item move through the same DetailBean-based list framework as the
 * network-backed entities, by extending DetailBean and implementing IListBean.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class AddWallpaperLocalEntity extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int i1, D d, IApiConfig iApiConfig) {
        return null;
    }
}
