/*
 * Home screen MVP contract. Model joins HomeApi's requests with BaseModelCreate, HomeView declares
 * one display callback per kind of response, and HomeBasePresenter fixes the presenter's model and
 * view types.
 */
package com.normero.imeiping.module.home.main;

import com.normero.imeiping.module.activity.ActivityBean;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.home.bean.AdInfoBean;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface HomeContract {

    /**
     * Declares no members of its own; HomeModule implements it and so must provide every HomeApi
     * request.
     */
    interface Model extends HomeApi, BaseModelCreate {

    }

    /**
     * Display callbacks: each list method takes a whole response list, and the two info methods
     * take a bean together with a URL string.
     */
    interface HomeView extends BaseView {

        void showRecommendActivities(ArrayList<HomeDataBean<ActivityBean>> activities);

        void showRecommendAuthors(ArrayList<HomeDataBean<UserBean>> authors);

        void showRecommendApplications(ArrayList<HomeDataBean<IconRecommendPicBean>> applications);

        void showRecommendDiys(ArrayList<HomeDataBean<DiyRecommendPicBean>> diys);

        void showBanner(ArrayList<BannerBean> banner);

        void showAdvert(ArrayList<AdInfoBean> adverts);

        void showRecommendIcons(ArrayList<HomeDataBean<IconRecommendPicBean>> icons);

        void showActivityInfo(ActBean item, String url);

        void showIconInfo(DetailBean item, String url);
    }

    /**
     * Fixes BasePresenter's type arguments to this contract's Model and HomeView and adds nothing
     * else.
     */
    abstract class HomeBasePresenter extends BasePresenter<Model, HomeView> {

    }
}
