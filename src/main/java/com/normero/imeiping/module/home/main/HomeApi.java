/*
 * Declares the Retrofit endpoints behind the home screen: the banner list, five recommendation
 * lists, the advert list, and detail lookups for an image or an activity. Each list endpoint is
 * typed with its own list wrapper, ArrayList01 through ArrayList07, because the presenter merges
 * several of these calls into one stream and routes each response by its runtime type. Most list
 * calls carry a requestCacheType header, which the presenter sets to 0 for a cached load and 3
 * otherwise.
 */
package com.normero.imeiping.module.home.main;

import com.normero.imeiping.module.activity.ActivityBean;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.home.bean.AdInfoBean;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.home.listbean.ArrayList05;
import com.normero.imeiping.module.home.listbean.ArrayList06;
import com.normero.imeiping.module.home.listbean.ArrayList07;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeApi {

    /**
     * Banner and recommendation calls post a parameter map of size, page and filter keys as the
     * request body, and the header value is passed through unchanged.
     */
    @POST("/meiping/imageBanner/list")
    Observable<ArrayList07<BannerBean>> getHomeBanner(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @POST("/meiping/image/recommend/ICON")
    Observable<ArrayList01<HomeDataBean<IconRecommendPicBean>>> getRecommendIconList(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @POST("/meiping/image/recommend/APPLICATION")
    Observable<ArrayList03<HomeDataBean<IconRecommendPicBean>>> getRecommendApplicationList(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @POST("/meiping/image/recommend/ACTIVITY")
    Observable<ArrayList02<HomeDataBean<ActivityBean>>> getRecommendActivityList(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @POST("/meiping/image/recommend/AUTHOR")
    Observable<ArrayList04<HomeDataBean<UserBean>>> getRecommendAuthorList(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @POST("/meiping/image/recommend/DIY")
    Observable<ArrayList05<HomeDataBean<DiyRecommendPicBean>>> getRecommendDiyList(@Header("requestCacheType") int requestCacheType , @Body HashMap params);

    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String iconId);

    @GET("/meiping/imageActivity/{id}")
    Observable<ActBean> getActivityInfo(@Path("id") String activityId);

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; the presenter requests type id "1".
     */
    @GET("common/advert/getAdvertByTypeId/typeId/{id}")
    Observable<ArrayList06<AdInfoBean>> getHomeAdvert(@Header("requestCacheType") int requestCacheType , @Path("id") String typeId);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
