/*
 * Retrofit endpoints for DIY pictures: a POST search whose JSON body is a free-form map and
 * returns picture beans, and a GET on one path segment.
 */
package com.normero.imeiping.module.diy.main.item;

import com.normero.imeiping.module.diy.bean.DiyPicBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DiyItemApi {
    @POST("/meiping/image/search")
    Observable<ArrayList<DiyPicBean>> getDiyData(@Body HashMap body);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
