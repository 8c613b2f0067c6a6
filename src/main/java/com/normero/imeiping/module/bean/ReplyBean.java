/*
 * Serializable reply record: author id and name, the comment id it belongs to, its content and its
 * creation time. It is carried in CommentBean reply lists.
 */
package com.normero.imeiping.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class ReplyBean implements IListBean,Serializable {

    public Long id;
    public Long user_id;
    public String user_name;
    public Long comment_id;
    public String content;
    public String remarks;
    public String create_time;

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D searchParams, IApiConfig config) {
        return null;
    }
}
