/*
 * Retrofit declaration of one GET request whose last path segment is the given id, returning the
 * raw response model.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WallpaperSelectorApi {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
