/*
 * Declares the Retrofit endpoints for the wallpaper list: a POST search that takes a filter map
 * and a GET keyed by id.
 */
package com.normero.imeiping.module.wallpaper.more;

import com.normero.imeiping.module.wallpaper.more.bean.WallpaperMoreBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WallpaperMoreApi {
    /**
     * The filter map from the fragment is sent as the request body, and the reply is read as a
     * bare list of beans.
     */
    @POST("/meiping/image/search")
    Observable<ArrayList<WallpaperMoreBean>> getSearchList(@Body HashMap param);

    /**
     * The id is placed into the relative path at {id}.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id")String id);
}
