/*
 * Implements the model by building a Retrofit service from AppApiConfig on every call, then
 * applying the RxSchedulers.io_main transformer to the request.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

public class WallpaperSelectorModule implements WallpaperSelectorContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(WallpaperSelectorApi.class,new AppApiConfig()).getApiService()
                .request(id)
                .compose(RxSchedulers.io_main());
    }
}
