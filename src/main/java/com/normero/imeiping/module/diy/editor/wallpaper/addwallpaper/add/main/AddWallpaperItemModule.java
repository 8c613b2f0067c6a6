/*
 * Implements the model by forwarding each endpoint straight to a Retrofit service. Each method
 * builds its own Api wrapper with a new AppApiConfig, gets the AddWallpaperItemApi service from it
 * and applies RxSchedulers.io_main() to the returned observable. No state is shared between calls,
 * so callers such as the list beans and the presenter can create instances freely.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperCollectEntity;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperRecomendBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperSearchEntity;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class AddWallpaperItemModule implements AddWallpaperItemContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        // The request is not sent here: Retrofit observables are cold, so the HTTP call starts
        // only when the caller subscribes.
        Api<AddWallpaperItemApi> mApi = new Api<>(AddWallpaperItemApi.class, new AppApiConfig());
        return mApi.getApiService().request(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<HotKeyBean>> getHotKeyList(HashMap map) {
        Api<AddWallpaperItemApi> mApi = new Api<>(AddWallpaperItemApi.class, new AppApiConfig());
        return mApi.getApiService().getHotKeyList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<HomeDataBean<AddWallpaperRecomendBean>>> getRecommendWallpaperList(HashMap map) {
        Api<AddWallpaperItemApi> mApi = new Api<>(AddWallpaperItemApi.class, new AppApiConfig());
        // The response is returned still wrapped in HomeDataBean; AddWallpaperRecomendBean unwraps
        // the first element itself.
        return mApi.getApiService().getRecommendWallpaperList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<AddWallpaperCollectEntity>> getCollectList(HashMap map) {
        Api<AddWallpaperItemApi> mApi = new Api<>(AddWallpaperItemApi.class, new AppApiConfig());
        return mApi.getApiService().getCollectList(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<AddWallpaperSearchEntity>> getWallpaperSearchList(HashMap map) {
        Api<AddWallpaperItemApi> mApi = new Api<>(AddWallpaperItemApi.class, new AppApiConfig());
        return mApi.getApiService().getWallpaperSearchList(map).compose(RxSchedulers.io_main());
    }
}
