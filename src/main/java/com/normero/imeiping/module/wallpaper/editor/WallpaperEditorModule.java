/*
 * Implements the editor model by calling WallpaperEditorService through a new Api wrapper built
 * with AppApiConfig on each call. RxSchedulers.io_main is applied to every returned Observable.
 * Nothing is kept between calls.
 */
package com.normero.imeiping.module.wallpaper.editor;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class WallpaperEditorModule implements WallpaperEditorContract.Model {
    @Override
    public Observable<HashMap> onLikeIcon(HashMap map) {
        return new Api<>(WallpaperEditorService.class, new AppApiConfig()).getApiService().onLikeIcon(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DetailBean> getIconInfo(String id) {
        return new Api<>(WallpaperEditorService.class, new AppApiConfig()).getApiService().getIconInfo(id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Passes url on to the service, where it fills the path segment after url/.
     */
    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(WallpaperEditorService.class, new AppApiConfig()).getApiService().request(url)
                .compose(RxSchedulers.io_main());
    }
}
