/*
 * Declares the Retrofit endpoints of the icon screens; IconItemModule builds a service from it and
 * forwards each call, and IconItemContract.Model extends it.
 */
package com.normero.imeiping.module.icon.main.item;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.icon.main.bean.IconItemBean;
import com.normero.imeiping.module.icon.main.bean.IconRankBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IconItemApi {

    /**
     * This relative path resolves against the configured base URL, while the paths below start
     * with a slash and so resolve from the host root.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    /**
     * The two recommend endpoints return different list subclasses, ArrayList02 here and
     * ArrayList01 below, which lets the presenter tell their results apart after merging them.
     */
    @POST("/meiping/image/recommend/APPLICATION")
    Observable<ArrayList02<HomeDataBean<IconRecommendPicBean>>> getRecommendApplicationList(@Body HashMap<String, String> params);

    @POST("/meiping/image/recommend/ICON")
    Observable<ArrayList01<HomeDataBean<IconRecommendPicBean>>> getRecommendIconList(@Body HashMap<String, String> params);

    @POST("/meiping/image/recommend/COMPOSE")
    Observable<ArrayList<HomeDataBean<IconRankBean>>> getRankApplicationList(@Body HashMap<String, String> params);

    @POST("/meiping/image/search")
    Observable<ArrayList<IconItemBean>> getSearchList(@Body HashMap<String, String> params);
}
