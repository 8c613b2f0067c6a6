/*
 * Declares the wallpaper endpoints for Retrofit: each POST sends its HashMap as the request body
 * and returns an RxJava Observable of the decoded list. Paths starting with a slash resolve
 * against the host root rather than against the base URL's path.
 */
package com.normero.imeiping.module.wallpaper.main.item;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperItemMoreBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperRecommendBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortOneBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortThirdBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortTwoBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WallpaperItemApi {
    @POST("/meiping/imageSecondaryType/list")
    Observable<ArrayList<WallpaperSortOneBean>> getSortList(@Body HashMap params);
    @POST("/meiping/image/search")
    Observable<ArrayList<WallpaperItemMoreBean>> getSearchList(@Body HashMap params);
    /**
     * Each element is a HomeDataBean wrapper whose data field holds the wallpapers;
     * WallpaperRecommendBean unwraps only the first one.
     */
    @POST("/meiping/image/recommend/WALLPAPER")
    Observable<ArrayList<HomeDataBean<WallpaperRecommendBean>>> getRecommendWallpaperList(@Body HashMap params);
    @POST("/meiping/imageActivity/listForPage")
    Observable<ArrayList<WallpaperSortTwoBean>> getActivitySortList(@Body HashMap params);
    @POST("/meiping/imageThirdType/list")
    Observable<ArrayList<WallpaperSortThirdBean>> getThirdSortList(@Body HashMap params);
    /**
     * Without a leading slash this path is resolved relative to the base URL, and Retrofit
     * URL-encodes the id into it.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
