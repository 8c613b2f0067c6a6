/*
 * Serves the model's single request by building a new Api for AddWallpaperService with
 * AppApiConfig on every call. RxSchedulers.io_main is then composed onto the resulting Observable.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

public class AddWallpaperModule implements AddWallpaperContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id)
    {
        return new Api<>(AddWallpaperService.class, new AppApiConfig()).getApiService().request(id)
                .compose(RxSchedulers.io_main());
    }

}
