/*
 * Retrofit endpoints for this page: one POST that records an image download, with the params map
 * as the request body, and one GET by path id.
 */
package com.normero.imeiping.module.widget.quickly_use;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 描    述：可匹配应用请求api<br/>
 */
public interface QuicklyUseApi {

    /**
     * 记录图片下载的情况
     */
    @POST("/meiping/image/imageop/download")
    Observable<HashMap> onDownloadCount(@Body HashMap params);

    /**
     * The id string is placed into the relative path "url/{id}".
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
