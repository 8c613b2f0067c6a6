/*
 * Loads one page of ranked items for a paged list: getPageAt posts a fixed byRank query through
 * IconItemModule.getRankApplicationList and reduces the returned list of sections to the items of
 * its first section.
 */
package com.normero.imeiping.module.icon.main.bean;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.main.item.IconItemModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class IconRankBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(final int pageIndex, int pageSize, D param, IApiConfig config) {
        // Only pageIndex changes between requests; size stays 20 whatever pageSize is.
        HashMap<String, String> params = Maps.newHashMap();
        params.put("queryBy", "byRank");
        params.put("size", String.valueOf(20));
        params.put("page", String.valueOf(pageIndex));
        return new IconItemModule().getRankApplicationList(params)
                .flatMap((Function<ArrayList<HomeDataBean<IconRankBean>>, Observable<ArrayList<IconRankBean>>>) homeDataBeen -> {
                    // Only the first section's data is emitted and later sections are dropped; a
                    // null or empty response, or a null first section, completes with no items.
                    if (homeDataBeen != null && !homeDataBeen.isEmpty() && homeDataBeen.get(0) != null) {
                            return Observable.just(homeDataBeen.get(0).data);
                    } else {
                        return Observable.empty();
                    }
                });
    }
}
