/*
 * Retrofit endpoint that sends a GET to `url/{id}`, placing the given string in the path.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UrlApi {

    @GET("url/{id}")
    Observable<BaseResponseModel>request(@Path("id") String id);
}
