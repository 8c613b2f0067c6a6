/*
 * A GroupDetailBean usable as an IListBean icon row; getPageAt returns null, so it supplies no
 * paging source itself.
 */
package com.normero.imeiping.module.group.details.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class GroupDetailPicBean extends GroupDetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D params, IApiConfig config) {
        return null;
    }
}
