/*
 * Groups the icon home screen's MVP pieces. The Model exposes the IconApi calls, View2 is what the
 * presenter calls back with results, and Presenter fixes those two types on BasePresenter.
 */
package com.normero.imeiping.module.icon.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface IconContract {
    interface Model extends IconApi , BaseModelCreate {

    }

    interface View2 extends BaseView {
        /**
         * source is passed through from the tapped banner's redirect_to.
         */
        void showActivityInfo(ActBean act, String source);
        void showIconDetail(DetailBean act, String source);
        void showBanners(ArrayList<BannerBean> banners);
        void showMenus(ArrayList<MenuBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View2> {

    }
}
