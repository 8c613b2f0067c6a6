/*
 * Serializable comment on an image: author id, name and avatar, content, time, like count (held as
 * text), and a nested list of ReplyBean replies.
 */
package com.normero.imeiping.module.bean;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentBean implements IListBean,Serializable {

    public Long id;
    public Long user_id;
    public String user_name;
    public String user_img;
    public String content;
    public String create_time;
    public Long image_id;
    public String like_count;
    public String remarks;
    public ArrayList<ReplyBean> replys;

    /**
     * Returns null, so this type supplies no page Observable of its own.
     */
    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D searchParams, IApiConfig config) {
        return null;
    }
}
