/*
 * Defines the DIY home MVP contract. The view receives an activity or image detail together with
 * the redirect URL to open it with, or a banner list. The model combines DiyApi with
 * BaseModelCreate, and the abstract presenter is typed on both.
 */
package com.normero.imeiping.module.diy.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface DiyContract {

    interface DiyView extends BaseView {

        void showActivity(ActBean activityInfo, String validUrl);

        void showIcon(DetailBean iconInfo, String validUrl);

        void showBanners(ArrayList<BannerBean> banners);
    }

    interface Model extends DiyApi, BaseModelCreate {

    }

    abstract class DiyPresenter extends BasePresenter<DiyContract.Model, DiyContract.DiyView> {

    }

}
