/*
 * Provides the follow list for a paged list view. getPageAt passes the caller's HashMap unchanged
 * to a new MineModule's getFocusList, adding no page or size keys, and returns null for any other
 * content.
 */
package com.normero.imeiping.module.mine.tab.entity;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class FocusBean extends UserInfo implements IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int currentPage, int page, D content, IApiConfig api) {
        if (content != null && content instanceof HashMap) {
            HashMap contentHashMap = (HashMap) content;
            return new MineModule().getFocusList(contentHashMap);
        }
        return null;
    }
}
