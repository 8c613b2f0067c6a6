/*
 * UserInfo made usable as a list item. It adds no fields, and its paging method returns null.
 */
package com.normero.imeiping.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class UserBean extends UserInfo implements IListBean,Serializable {

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D searchParams, IApiConfig config) {
        return null;
    }
}
