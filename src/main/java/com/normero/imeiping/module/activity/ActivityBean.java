package com.normero.imeiping.module.activity;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An image of an activity (topic): the home page's activity grids and the activity page's list.
 */
public class ActivityBean extends DetailBean implements IListBean {

    /**
     * @param param the activity's id
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
        HashMap<String, String> map = new HashMap<>();
        map.put("activity_type", String.valueOf(param));
        map.put("queryModel", "ACTIVITY");
        map.put("size", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        return new ActModule().getActivityImages(map);
    }
}
