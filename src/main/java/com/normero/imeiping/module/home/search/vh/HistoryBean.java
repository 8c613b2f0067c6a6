/*
 * Carries one past search keyword as a list row that HistoryVH displays and can resend as a
 * search.
 */
package com.normero.imeiping.module.home.search.vh;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class HistoryBean implements IListBean,Serializable {

    public String history_key;

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        return null;
    }
}
