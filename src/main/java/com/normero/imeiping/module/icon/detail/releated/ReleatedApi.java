/*
 * Declares the Retrofit endpoints for the related-icons screen. ReleatedModule implements them.
 */
package com.normero.imeiping.module.icon.detail.releated;

import com.normero.imeiping.module.icon.detail.releated.vh.ReleatedBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReleatedApi {

    /**
     * The map is sent as the JSON body, and the reply is parsed directly as a list of
     * ReleatedBean, with no wrapper object.
     */
    @POST("/meiping/image/releatedIcons")
    Observable<ArrayList<ReleatedBean>> getReleatedIconData(@Body HashMap<String, String> params);

    /**
     * The id argument fills the path segment and is URL-encoded by default.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
