/*
 * Declares the Retrofit endpoints this feature uses. There is one GET that fetches by id and four
 * POSTs, and each POST takes a HashMap request body and returns an RxJava observable of the parsed
 * response.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main;

import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperCollectEntity;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperRecomendBean;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.bean.AddWallpaperSearchEntity;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddWallpaperItemApi {

    /**
     * Retrofit puts the id into the relative path, URL-encoded, and resolves it against the
     * configured base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * A leading slash makes Retrofit resolve these paths from the host root, so any path segment
     * in the base URL is dropped.
     */
    @POST("/meiping/imageHotKey/lisForPage")
    Observable<ArrayList<HotKeyBean>> getHotKeyList(@Body HashMap map);

    @POST("/meiping/image/recommend/WALLPAPER")
    Observable<ArrayList<HomeDataBean<AddWallpaperRecomendBean>>> getRecommendWallpaperList(@Body HashMap map);

    @POST("/meiping/image/favor")
    Observable<ArrayList<AddWallpaperCollectEntity>> getCollectList(@Body HashMap map);

    @POST("/meiping/image/search")
    Observable<ArrayList<AddWallpaperSearchEntity>> getWallpaperSearchList(@Body HashMap map);


}
