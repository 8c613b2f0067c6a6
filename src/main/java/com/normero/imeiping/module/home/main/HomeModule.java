/*
 * Implements the home model. Each call builds a new Api with a fresh AppApiConfig over HomeApi and
 * passes its arguments unchanged to the service; getIconInfo alone uses IconInfoApi. Only
 * getActivityInfo, request and getIconInfo apply RxSchedulers.io_main(). The banner, advert and
 * five recommendation calls return the service observable as is, so their callers choose the
 * threads. Each list result has its own ArrayList0x subclass type.
 */
package com.normero.imeiping.module.home.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.activity.ActivityBean;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.home.bean.AdInfoBean;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.home.listbean.ArrayList05;
import com.normero.imeiping.module.home.listbean.ArrayList06;
import com.normero.imeiping.module.home.listbean.ArrayList07;
import com.normero.imeiping.module.widget.appinfo.IconInfoApi;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;

public class HomeModule implements HomeContract.Model {
    /**
     * Activity details for the given jump URL, with io_main applied.
     */
    @Override
    public Observable<ActBean> getActivityInfo(String actJumpUrl) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getActivityInfo(actJumpUrl).compose(RxSchedulers.io_main());
    }

    /**
     * Banner page typed as ArrayList07; paramsMap is forwarded as the request map.
     */
    @Override
    public Observable<ArrayList07<BannerBean>> getHomeBanner(int page, @Body HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getHomeBanner(page, paramsMap);
    }

    /**
     * Recommended activity groups, typed as ArrayList02.
     */
    @Override
    public Observable<ArrayList02<HomeDataBean<ActivityBean>>> getRecommendActivityList(int page, HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getRecommendActivityList(page, paramsMap);
    }

    /**
     * Recommended application groups, typed as ArrayList03 with IconRecommendPicBean items.
     */
    @Override
    public Observable<ArrayList03<HomeDataBean<IconRecommendPicBean>>> getRecommendApplicationList(int page, HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getRecommendApplicationList(page, paramsMap);
    }

    /**
     * Recommended author groups, typed as ArrayList04.
     */
    @Override
    public Observable<ArrayList04<HomeDataBean<UserBean>>> getRecommendAuthorList(int page, HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getRecommendAuthorList(page, paramsMap);
    }

    /**
     * Recommended DIY groups, typed as ArrayList05.
     */
    @Override
    public Observable<ArrayList05<HomeDataBean<DiyRecommendPicBean>>> getRecommendDiyList(int page, HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getRecommendDiyList(page, paramsMap);
    }

    /**
     * Recommended icon groups, typed as ArrayList01; they share their element type with the
     * application list.
     */
    @Override
    public Observable<ArrayList01<HomeDataBean<IconRecommendPicBean>>> getRecommendIconList(int page, @Body HashMap paramsMap) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getRecommendIconList(page, paramsMap);
    }

    /**
     * Adverts typed as ArrayList06, requested by API version and device type rather than by page.
     */
    @Override
    public Observable<ArrayList06<AdInfoBean>> getHomeAdvert(int apiVersion, String deviceType) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().getHomeAdvert(apiVersion, deviceType);
    }

    /**
     * Requests an arbitrary URL and returns the base response model, with io_main applied.
     */
    @Override
    public Observable<BaseResponseModel> request(String iconInfoUrl) {
        return new Api<>(HomeApi.class, new AppApiConfig()).getApiService().request(iconInfoUrl).compose(RxSchedulers.io_main());
    }

    /**
     * Icon detail for a jump URL, served by IconInfoApi with the same config and io_main as the
     * other detail calls.
     */
    @Override
    public Observable<DetailBean> getIconInfo(String actJumpUrl) {
        return new Api<>(IconInfoApi.class, new AppApiConfig()).getApiService().getIconInfo(actJumpUrl).compose(RxSchedulers.io_main());
    }
}
