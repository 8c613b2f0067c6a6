/*
 * Fetches one page of icon search results: the search key arrives as param and goes to
 * AddIconItemModule.getIconSearchList with page size 10 and primary_type 1.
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

public class AddIconSearchBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D param, IApiConfig cfg) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(index));
        // String.valueOf turns any param into text, so a null param is sent as the four-letter
        // string "null" rather than being left out.
        params.put("searchKey", String.valueOf(param));
        params.put("primary_type", String.valueOf(1));

        return new AddIconItemModule()
                .getIconSearchList(params);

    }

}
