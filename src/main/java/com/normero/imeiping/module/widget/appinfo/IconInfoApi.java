/*
 * Retrofit endpoints for the icon info screen: one fetches an icon's details by id, two post image
 * operations, and one requests by id; each returns an RxJava Observable of the parsed body.
 */
package com.normero.imeiping.module.widget.appinfo;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IconInfoApi
{
    /**
     * 本Api下所有的接口同意继续这里添加
     */
    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String iconId);
    /**
     * onDownload and onLike post to the same path, so the body map must say which operation it is,
     * as IconInfoFragment does with operationType and imageId.
     */
    @POST("/meiping/image/imageop")
    Observable<HashMap> onDownload(@Body HashMap params);
    @POST("/meiping/image/imageop")
    Observable<HashMap> onLike(@Body HashMap params);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
