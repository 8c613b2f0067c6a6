/*
 * Implements the icon screen's Model by forwarding each call to a Retrofit service built from
 * IconApi. Every method creates a fresh Api wrapper with AppApiConfig and applies
 * RxSchedulers.io_main before returning. The presenter therefore subscribes to an Observable that
 * has the same setup for all five calls.
 */
package com.normero.imeiping.module.icon.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class IconModule implements IconContract.Model {

    @Override
    public Observable<ActBean> getActivityInfo(String uid) {
        // A new Api wrapper is created on each call rather than kept in a field.
        return new Api<>(IconApi.class, new AppApiConfig())
                .getApiService()
                .getActivityInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<BannerBean>> getIconBanner(HashMap map) {
        return new Api<>(IconApi.class, new AppApiConfig())
                .getApiService()
                .getIconBanner(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DetailBean> getIconInfo(String uid) {
        return new Api<>(IconApi.class, new AppApiConfig())
                .getApiService()
                .getIconInfo(uid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<MenuBean>> getMenuList(HashMap map) {
        return new Api<>(IconApi.class, new AppApiConfig())
                .getApiService()
                .getMenuList(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The url string fills the {id} segment of the relative 'url/' path.
        return new Api<>(IconApi.class, new AppApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }
}
