/*
 * Groups the MVP pieces of the icon info screen: the presenter base is tied to this Model and to
 * IconInfoView, and Model joins the Retrofit API with BaseModelCreate so that one class,
 * IconInfoModule, implements both.
 */
package com.normero.imeiping.module.widget.appinfo;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface IconInfoContract
{
    abstract class IconInfoBasePresenter extends BasePresenter<IconInfoContract.Model,IconInfoContract.IconInfoView>
    {}


    interface IconInfoView extends BaseView
    {
        void showDetail(DetailBean bean);
    }

    interface Model extends IconInfoApi,BaseModelCreate
    {}
}
