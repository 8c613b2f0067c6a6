/*
 * A UserInfo row for the fans list whose paging hook builds a query map for the requested page and
 * asks MineModule for it.
 */
package com.normero.imeiping.module.mine.setting.bean;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class FansListBean extends UserInfo implements IListBean
{
    @Override
    public <D extends Serializable> Observable getPageAt(final int page, final int pageSize, final D data, final IApiConfig config)
    {
        // Only page follows the caller; size is fixed at 10 whatever pageSize is, so a request for
        // page 3 sends page=3 and size=10.
        HashMap<String,String> params = Maps.newHashMap();
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(page));
        return new MineModule().getFansList(params);
    }
}
