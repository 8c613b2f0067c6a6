/*
 * Serializable holder for an activity's name, description, type, active and recommend flags, and
 * URL. It implements the list-item interface, and its paging method returns null.
 */
package com.normero.imeiping.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class ActBean implements IListBean,Serializable {

    public Long id;
    public String activity_name;
    public String description;
    public Integer primary_type;
    public String is_active;
    public String is_recommend;
    public String remarks;
    public String url;

    @Override
    public <D extends Serializable> Observable getPageAt(int i, int size, D searchParams, IApiConfig apiConfig) {
        return null;
    }
}
