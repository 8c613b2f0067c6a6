package com.normero.imeiping.module.icon.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.p;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IconApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path. The
     * leading-slash paths below resolve from the host root.
     */
    @GET("url/{id}")
    p<BaseResponseModel> request(@Path("id") String url);

    @GET("/meiping/image/detail/{id}")
    p<DetailBean> getIconInfo(@Path("id") String uid);

    @GET("/meiping/imageActivity/{id}")
    p<ActBean> getActivityInfo(@Path("id") String uid);

    /**
     * List endpoints POST a map body, while single items are fetched by GET with the id in the
     * path.
     */
    @POST("/meiping/imageBanner/list")
    p<ArrayList<BannerBean>> getIconBanner(@Body HashMap map);

    @POST("/meiping/imageSecondaryType/list")
    p<ArrayList<MenuBean>> getMenuList(@Body HashMap map);
}
