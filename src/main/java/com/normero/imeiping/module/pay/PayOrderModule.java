/*
 * Implements the pay model by building a fresh Retrofit client from AppApiConfig for each call and
 * delegating to PayApiService.
 */
package com.normero.imeiping.module.pay;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.lib.thirdutils.module.payment.PayModel;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class PayOrderModule implements PayOrderContract.Model{

    @Override
    public Observable<PayOrderBean> createOrder(HashMap args) {
        Api<PayApiService> api = new Api<>(PayApiService.class, new AppApiConfig());
        return  api.getApiService().createOrder(args).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PayModel> payCharge(String dataId, String dataType, String payTask) {
        Api<PayApiService> api = new Api<>(PayApiService.class, new AppApiConfig());
        return  api.getApiService().payCharge(dataId,dataType,payTask);
    }

    @Override
    public Observable<BaseResponseModel> request(String method) {
        Api<PayApiService> api = new Api<>(PayApiService.class, new AppApiConfig());
        return  api.getApiService().request(method).compose(RxSchedulers.io_main());
    }

}
