/*
 * Retrofit declarations for the editor's HTTP calls. They fetch details by id, post a favor or
 * unfavor operation with the map as request body, and run a GET whose single argument fills the
 * path after url/.
 */
package com.normero.imeiping.module.wallpaper.editor;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WallpaperEditorService  {

    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String id);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/meiping/image/imageop")
    Observable<HashMap> onLikeIcon(@Body HashMap model);
}
