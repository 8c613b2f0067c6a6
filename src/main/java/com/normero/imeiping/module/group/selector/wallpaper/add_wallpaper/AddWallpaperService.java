/*
 * Retrofit interface: request sends a GET to the relative path url/{id}, with the id argument
 * filled into the path.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AddWallpaperService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
