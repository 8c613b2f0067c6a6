/*
 * A UserInfo row for the blocked-users list that also supplies the list's data request through
 * IListBean.
 */
package com.normero.imeiping.module.mine.setting.bean;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class BlackListBean extends UserInfo implements IListBean
{
    /**
     * Set to true once unblocking succeeds; the row binder then shows the remove button selected
     * and disabled.
     */
    public boolean isRemove = false;

    @Override
    public <D extends Serializable> Observable getPageAt(final int page, final int pageSize, final D data, final IApiConfig config)
    {
        // page, pageSize, data and config are not used, so every page request makes the same
        // blacklist call.
        return new SettingModule().getBlackList();
    }
}
