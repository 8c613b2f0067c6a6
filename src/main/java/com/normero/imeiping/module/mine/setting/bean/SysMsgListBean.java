/*
 * One system-message row shared by the comment, like, follow and notice lists, with nested
 * Serializable parts for the two users, the comment and the message; its paging hook adds page and
 * size to a caller-supplied filter map and asks SettingModule for that page.
 */
package com.normero.imeiping.module.mine.setting.bean;

import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class SysMsgListBean implements IListBean
{
    public Long messageId;
    public SysMsgUser currentUser;
    public SysMsgUser triggerUser;
    public SysMsgCommon comment;
    public SysMsgContent message;


    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D data, IApiConfig config)
    {
        // data must be a HashMap of filter strings; null or any other type yields a null
        // Observable instead of a request.
        if ((data != null && data instanceof HashMap))
        {
            HashMap<String, String> params = (HashMap<String, String>) data;
            // The caller's map is changed in place, so each call overwrites the previous page and
            // size, e.g. page 2 replaces page 1.
            params.put("page", String.valueOf(page));
            params.put("size", String.valueOf(10));
            return new SettingModule().getSysMsgList(params);
        }
        else
        {
            return null;
        }

    }

    public static class SysMsgUser implements Serializable
    {
        public Long id;
        public String user_name;
        public String user_img;
    }

    public static class SysMsgCommon implements Serializable
    {
        public String create;
        public String content;
        public String imageId;
        public String imageUrl;
        /**
         * Numeric string read by the row binders: 1 opens an icon detail, 2 the wallpaper editor,
         * 3 or 4 a group detail; 3 and 4 also get a top-cropped thumbnail.
         */
        public String primaryType;
    }


    public static class SysMsgContent implements Serializable
    {
        public String title;
        public String content;
        public String create;
        public String link;
    }


}
