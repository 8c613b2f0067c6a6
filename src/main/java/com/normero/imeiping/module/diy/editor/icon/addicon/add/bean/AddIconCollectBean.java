/*
 * Supplies pages of the user's collected icons to a list view: getPageAt builds the query map and
 * hands it to a new AddIconItemModule, returning that module's Observable unchanged.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class AddIconCollectBean extends DetailBean implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D param, IApiConfig cfg) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("primary_type", String.valueOf(1));
        params.put("page", String.valueOf(index));
        // The request always uses primary_type 1 and a page size of the constant 10, not the size
        // argument; param and cfg are not read, so only index varies between pages.
        params.put("size", String.valueOf(10));

        return new AddIconItemModule()
                .getCollectList(params);
    }
}
