/*
 * Retrofit interface: a GET returning a BaseResponseModel for a path id, and a POST sending the
 * DIY record map as the request body.
 */
package com.normero.imeiping.module.diy.editor;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DiyEditorService  {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);


    @POST("/meiping/image/savediyimg")
    Observable<HashMap> saveDiyImg(@Body HashMap diyImageBean);
}
