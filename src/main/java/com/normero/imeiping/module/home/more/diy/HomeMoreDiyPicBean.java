/*
 * Fetches one page of DIY combinations through HomeMoreModule.getDiyData, using the HashMap given
 * as param as the query.
 */
package com.normero.imeiping.module.home.more.diy;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.more.HomeMoreModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class HomeMoreDiyPicBean extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        // page and size, fixed at 10, are written into the map passed in, so that map keeps the
        // last page requested. Any param that is not a HashMap, null included, gets null back.
        if(param != null && param instanceof HashMap) {
            //HashMap是由列表的setParam传递过来的。
           HashMap tmp = (HashMap) param;
           tmp.put("page",String.valueOf(page));
           tmp.put("size",String.valueOf(10));
            //HomeMoreModule是用来发请求的。
            return new HomeMoreModule().getDiyData(tmp);
        }
        return null;
    }
}
