/*
 * List bean that loads DIY pages: it writes paging values into the caller's HashMap arguments and
 * asks DiyItemModule for the data.
 */
package com.normero.imeiping.module.diy.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.main.item.DiyItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class DiyPicBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D args, IApiConfig config)
    {
        // Arguments that are null or not a HashMap yield null instead of a request. Size is always
        // sent as 10: page 3 with pageSize 20 puts page "3" and size "10" into the caller's own
        // map.
        if (args != null && args instanceof HashMap)
        {
            ((HashMap) args).put("page", String.valueOf(page));
            ((HashMap) args).put("size", String.valueOf(10));
        } else {
            return null;
        }

        return new DiyItemModule().getDiyData((HashMap)args);
    }
}
