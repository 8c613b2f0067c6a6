/*
 * Declares the Retrofit endpoints for the liked-users screen. LikeUserModule implements them
 * through a generated service.
 */
package com.normero.imeiping.module.icon.detail.like;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeUserRankBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LikeUserApi {

    /**
     * The parameter map is sent as the JSON request body, and the reply is parsed into a
     * HomeDataBean of LikeUserRankBean entries.
     */
    @POST("/meiping/user/userlikedlist")
    Observable<HomeDataBean<LikeUserRankBean>> getLikeUserList(@Body HashMap<String, String> params);

    /**
     * The id argument is substituted into the path segment, and Retrofit URL-encodes it by
     * default.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
