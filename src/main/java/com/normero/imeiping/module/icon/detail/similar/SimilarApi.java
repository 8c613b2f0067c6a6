/*
 * Retrofit service for the similar-icons screen. getSimilarIconData posts the paging map as the
 * request body to a host-rooted path, because its leading slash drops any base path.
 */
package com.normero.imeiping.module.icon.detail.similar;

import com.normero.imeiping.module.icon.detail.similar.vh.SimilarBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SimilarApi {
    /**
     * A relative path, so Retrofit resolves it against the configured base url and fills the id
     * into the placeholder.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    //获取相似图标
    @POST("/meiping/image/similarIcons")
    Observable<ArrayList<SimilarBean>> getSimilarIconData(@Body HashMap<String,String> map);
}
