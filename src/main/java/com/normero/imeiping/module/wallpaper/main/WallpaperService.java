/*
 * Declares the Retrofit endpoints the wallpaper model calls, each returning an RxJava Observable
 * of the parsed response. The two list endpoints POST a HashMap body. The activity and detail
 * endpoints GET by an id placed in the path.
 */
package com.normero.imeiping.module.wallpaper.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WallpaperService {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, unlike
     * the absolute /meiping paths below.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * Returns the raw banner list; the presenter supplies the type, paging and size fields.
     */
    @POST("/meiping/imageBanner/list")
    Observable<ArrayList<BannerBean>> getWallpaperBanner(@Body HashMap map);

    @POST("/meiping/imageSecondaryType/list")
    Observable<ArrayList<MenuBean>> getMenuList(@Body HashMap map);

    @GET("/meiping/imageActivity/{id}")
    Observable<ActBean> getActivityInfo(@Path("id") String id);

    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String id);
}
