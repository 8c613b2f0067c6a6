/*
 * Model for the dialog: request builds the AddWallpaperApi service through Api with a new
 * AppApiConfig on every call, then applies RxSchedulers.io_main to the returned Observable.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

public class AddWallpaperDialogModule implements AddWallpaperDialogContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<AddWallpaperApi>(AddWallpaperApi.class, new AppApiConfig()).getApiService()
                .request(url).compose(RxSchedulers.io_main());
    }

}
