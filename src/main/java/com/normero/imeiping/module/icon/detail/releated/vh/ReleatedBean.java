/*
 * List bean for related icons: each page request builds a string map holding a fixed size of 20
 * and the requested page number. It merges the caller's args into that map and sends it through
 * ReleatedModule.getReleatedIconData.
 */
package com.normero.imeiping.module.icon.detail.releated.vh;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.releated.ReleatedModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ReleatedBean extends DetailBean implements IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int pageNo, int pageSize, D args, IApiConfig IApiConfig) {
        HashMap<String, String> param = Maps.newHashMap();
        param.put("size", String.valueOf(20));
        param.put("page", String.valueOf(pageNo));
        // args must be a Map of strings. Its entries are copied last, so a "size" or "page" key in
        // args replaces the values set above.
        param.putAll((Map<? extends String, ? extends String>) args);
        return new ReleatedModule().getReleatedIconData(param);
    }
}
