/*
 * Comment list item whose paging hook loads one page of an icon's comments and emits only that
 * page's data list.
 */
package com.normero.imeiping.module.icon.detail.bean;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.comment.CommentAllModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class CommentRankBean extends CommentBean implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int size, D id, IApiConfig apiConfig) {
        // The id argument is sent as image_id and page follows the argument, while the page size
        // sent is always 20.
        HashMap<String,String> map = Maps.newHashMap();
        map.put("image_id", String.valueOf(id));
        map.put("size",String.valueOf(20));
        map.put("page",String.valueOf(page));


        return  new CommentAllModule().getCommentData(map)
                .flatMap(homeDataBean -> {
                    if (homeDataBean == null){
                        return Observable.empty();
                    }
                    return Observable.just(homeDataBean.data);
                });
    }
}
