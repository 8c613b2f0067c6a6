/*
 * Retrofit endpoints for the composition screen: a GET by id, and a POST returning an icon's
 * related compositions.
 */
package com.normero.imeiping.module.icon.detail.compose;

import com.normero.imeiping.module.icon.detail.compose.vh.ComposeBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ComposeApi {
    /**
     * With no leading slash this path resolves under the base URL's path, while the POST path
     * below starts at the host root.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
    /*获取相关搭配组合*/
    @POST("/meiping/image/releatedCompose")
    Observable<ArrayList<ComposeBean>>  getReleatedComposeData(@Body HashMap map);
}
