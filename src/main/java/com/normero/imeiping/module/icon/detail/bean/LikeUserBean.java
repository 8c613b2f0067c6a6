/*
 * User type made usable as a list item; its paging hook issues no request and returns null, not an
 * Observable.
 */
package com.normero.imeiping.module.icon.detail.bean;

import com.normero.imeiping.module.bean.UserBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class LikeUserBean extends UserBean implements IListBean{

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int size, D id, IApiConfig apiConfig) {
        return  null;
    }
}
