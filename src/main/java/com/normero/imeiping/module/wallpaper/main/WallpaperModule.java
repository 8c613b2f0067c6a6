/*
 * Implements the model by forwarding each call to the Retrofit WallpaperService and returning its
 * Observable. Every method builds a fresh Api from a new AppApiConfig and applies the io_main
 * scheduler transformer. Nothing is cached or shared between calls.
 */
package com.normero.imeiping.module.wallpaper.main;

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

public class WallpaperModule implements WallpaperContract.Model {

    @Override
    public Observable<ActBean> getActivityInfo(String id) {
        // A new Api wrapper and service proxy are created on every call. The id string fills the
        // path segment as given.
        return new Api<WallpaperService>(
                WallpaperService.class, new AppApiConfig()).getApiService()
                .getActivityInfo(id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DetailBean> getIconInfo(String id) {
        return new Api<WallpaperService>(
                WallpaperService.class, new AppApiConfig()).getApiService()
                .getIconInfo(id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<MenuBean>> getMenuList(HashMap map) {
        return new Api<WallpaperService>(
                WallpaperService.class, new AppApiConfig()).getApiService()
                .getMenuList(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<BannerBean>> getWallpaperBanner(HashMap map) {
        return new Api<WallpaperService>(
                WallpaperService.class, new AppApiConfig()).getApiService()
                .getWallpaperBanner(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<WallpaperService>(
                WallpaperService.class, new AppApiConfig()).getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }
}
