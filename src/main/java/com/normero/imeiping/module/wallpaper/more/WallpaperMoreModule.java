/*
 * Implements the model by building a Retrofit service from WallpaperMoreApi with AppApiConfig,
 * calling the endpoint and applying RxSchedulers.io_main to the returned Observable.
 */
package com.normero.imeiping.module.wallpaper.more;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.wallpaper.more.bean.WallpaperMoreBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperMoreModule implements WallpaperMoreContract.Model {

    @Override
    public Observable<ArrayList<WallpaperMoreBean>> getSearchList(HashMap param) {
        // A new Api and service are built on every call, so nothing is kept between requests.
        return new Api<>(WallpaperMoreApi.class, new AppApiConfig()).getApiService().getSearchList(param).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        // The same setup is used for the id request, with only the service method changed.
        return new Api<>(WallpaperMoreApi.class, new AppApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }
}
