/*
 * List bean for similar icons: getPageAt sends the page number, a fixed size of 20 and the given
 * image id as image_id through a new SimilarModule.
 */
package com.normero.imeiping.module.icon.detail.similar.vh;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.similar.SimilarModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class SimilarBean extends DetailBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNo, int pageSize, D imageId, IApiConfig config) {
        HashMap<String, String> param = Maps.newHashMap();
        param.put("size", String.valueOf(20));
        param.put("page", String.valueOf(pageNo));
        // The generic argument becomes text through String.valueOf, so a numeric id and a string
        // id both fit.
        param.put("image_id", String.valueOf(imageId));
        return new SimilarModule().getSimilarIconData(param);
    }
}
