/*
 * Declares the Retrofit endpoints behind the search screen's model: request fills the url/{id}
 * path with id, and getHotKeyList posts the given map as the request body and reads back a list of
 * HotKeyBean.
 */
package com.normero.imeiping.module.home.search;

import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MainSearchService {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/meiping/imageHotKey/lisForPage")
    Observable<ArrayList<HotKeyBean>> getHotKeyList(@Body HashMap param);
}
