/*
 * Retrofit endpoints for the pay flow: creating an order from image IDs, fetching charge
 * parameters for one payment channel, and a request by ID. PayOrderModule builds the client and
 * PayOrderContract.Model re-declares these calls.
 */
package com.normero.imeiping.module.pay;

import com.normero.lib.thirdutils.module.payment.PayModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other two
     * paths are relative to the base URL.
     */
    @POST("/meiping/imageOrder/create")
    Observable<PayOrderBean> createOrder(@Body HashMap params);

    @GET("common/payment/pay/{dataId}/dataType/{dataType}/payTask/{payTask}")
    Observable<PayModel> payCharge(@Path("dataId") String dataId, @Path("dataType") String dataType, @Path("payTask") String payTask);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String imgae);

}
