/*
 * Serializable menu entry with its ids, name, background image URL, priority and layout. It
 * implements the list-item interface, and its paging method returns null.
 */
package com.normero.imeiping.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class MenuBean implements IListBean,Serializable{

    public Long id;
    public Long primary_id;
    public String name;
    public String remarks;
    public String background_url;
    public Integer secondary_id;
    public Integer priority;
    public String layout;

    public MenuBean() {
    }


    /**
     * Sets every field except secondary_id, which stays null for objects built this way.
     */
    public MenuBean(Long id, Long primary_id, String name, String remarks, String background_url, Integer priority, String layout) {
        this.id = id;
        this.primary_id = primary_id;
        this.name = name;
        this.remarks = remarks;
        this.background_url = background_url;
        this.priority = priority;
        this.layout = layout;
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D searchParams, IApiConfig config) {
        return null;
    }
}
