package com.normero.mvp.lib.base.listview;

import com.normero.mvp.lib.api.IApiConfig;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * Placeholder list item for an empty footer; it loads no pages.
 */
class EmptyFooterEntity implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D datas, IApiConfig config) {
        // Always returns null, ignoring every argument; callers must null-check before
        // subscribing.
        return null;
    }
}
