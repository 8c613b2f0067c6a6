/*
 * Retrofit GET endpoint that puts id into the url/{id} path and emits a BaseResponseModel as an
 * Observable.
 */
package com.normero.imeiping.module.group.selector.icon;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IconSelectorApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
