/*
 * Retrofit endpoints for the editor. getColorModel posts a map body to fetch colour entries, with
 * a requestCacheType header. request fetches a BaseResponseModel by an id inserted into the URL
 * path.
 */
package com.normero.imeiping.module.icon.editor.main;

import com.normero.imeiping.module.icon.editor.bean.ColorTypeModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IconEditorApiService {

    @Headers({"requestCacheType:2"})
    @POST("common/sysDict/list")
    Observable<ArrayList<ColorTypeModel>> getColorModel(@Body HashMap body);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path(value = "id") String id);
}
