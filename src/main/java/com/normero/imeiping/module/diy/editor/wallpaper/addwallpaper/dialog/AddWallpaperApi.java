/*
 * Retrofit service with one GET call that puts its string argument into the url/{id} path and
 * emits a BaseResponseModel.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AddWallpaperApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);
}
