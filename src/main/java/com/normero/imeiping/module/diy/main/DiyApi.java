/*
 * Retrofit endpoints for the DIY home: fetch an activity or an image detail by id in the path,
 * make a generic GET on url/{id}, and POST a map body that returns the banner list.
 */
package com.normero.imeiping.module.diy.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DiyApi {

    @GET("/meiping/imageActivity/{id}")
    Observable<ActBean> getActivityInfo(@Path("id") String id);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String id);

    @POST("/meiping/imageBanner/list")
    Observable<ArrayList<BannerBean>> getDiyBanner(@Body HashMap map);
}
