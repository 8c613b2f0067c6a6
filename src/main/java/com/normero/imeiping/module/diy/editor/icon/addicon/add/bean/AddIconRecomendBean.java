/*
 * Fetches a page of recommended icons and unwraps the response before the list sees it. getPageAt
 * sends page and size to a new AddIconItemModule, then flatMap takes the data list held by the
 * first element of the reply, so subscribers receive the icons themselves rather than the wrapper
 * object.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AddIconRecomendBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable<ArrayList<? extends DetailBean>> getPageAt(int index, int size, D param, IApiConfig cfg) {
        HashMap<String, String> params = Maps.newHashMap();
        // The page size sent is always 10, whatever size is passed; param and cfg are not used.
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(index));
        return new AddIconItemModule()
                .getRecommendIconList(params)
                .flatMap(n -> {
                    ArrayList<AddIconRecomendBean> addIconRecomendBeans = null;
                    // A null reply, an empty reply or a null first element completes the stream
                    // with no item. For example, a reply of [] gives Observable.empty(), so no
                    // page is emitted.
                    if (n == null || n.isEmpty() || n.get(0) == null) {
                        return Observable.empty();
                    } else {
                        addIconRecomendBeans = n.get(0).data;
                    }
                    return Observable.just(addIconRecomendBeans);
                });
    }
}
