/*
 * Retrofit declarations for the icon section: banners, secondary menus, icon detail, activity
 * detail and a generic url request. Each one returns an Observable.
 */
package com.normero.imeiping.module.icon.main;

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

public interface IconApi {

    /**
     * This path is relative and resolves under the base URL's path. The other paths start with '/'
     * and resolve from the host root.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String uid);

    @GET("/meiping/imageActivity/{id}")
    Observable<ActBean> getActivityInfo(@Path("id") String uid);

    @POST("/meiping/imageBanner/list")
    Observable<ArrayList<BannerBean>> getIconBanner(@Body HashMap map);

    @POST("/meiping/imageSecondaryType/list")
    Observable<ArrayList<MenuBean>> getMenuList(@Body HashMap map);
}
