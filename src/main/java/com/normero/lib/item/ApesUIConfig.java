/*
 * Serves as the base for the row configs, making them list beans and Serializable. Its getPageAt
 * returns null instead of an Observable of pages.
 */
package com.normero.lib.item;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class ApesUIConfig  implements IListBean, Serializable
{
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D params, IApiConfig extra)
    {
        return null;
    }
}
