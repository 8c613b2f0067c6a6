/*
 * Implements the related-icons model. Each method builds a new Api service from ReleatedApi with
 * AppApiConfig, calls the endpoint and applies RxSchedulers.io_main before returning the
 * Observable.
 */
package com.normero.imeiping.module.icon.detail.releated;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.icon.detail.releated.vh.ReleatedBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class ReleatedModule implements ReleatedContract.Model {

    @Override
    public Observable<ArrayList<ReleatedBean>> getReleatedIconData(HashMap<String, String> params) {
        // A new Api instance is made for each request, so calls share no service object.
        return new Api<>(ReleatedApi.class, new AppApiConfig()).getApiService().getReleatedIconData(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The url argument fills the id path segment of GET url/{id}.
        return new Api<>(ReleatedApi.class, new AppApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }
}
