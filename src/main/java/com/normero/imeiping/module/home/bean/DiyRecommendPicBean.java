/*
 * Element type of the recommended DIY groups that the home view receives; it joins DetailBean's
 * data with the list-bean paging interface.
 */
package com.normero.imeiping.module.home.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class DiyRecommendPicBean extends DetailBean implements IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig iApiConfig) {
        return null;
    }
}
