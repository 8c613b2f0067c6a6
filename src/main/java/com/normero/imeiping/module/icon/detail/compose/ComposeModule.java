/*
 * Implements the composition model by building a Retrofit service from the app's API config for
 * each call, with the io/main schedulers applied to each result stream.
 */
package com.normero.imeiping.module.icon.detail.compose;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.icon.detail.compose.vh.ComposeBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class ComposeModule implements ComposeContract.Model {
    @Override
    public Observable<ArrayList<ComposeBean>> getReleatedComposeData(HashMap map) {
        // A new Api wrapper is built on each call, so no service instance is kept between
        // requests.
        return new Api<>(ComposeApi.class, new AppApiConfig()).getApiService().getReleatedComposeData(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The argument becomes the id path segment of url/{id}.
        return new Api<>(ComposeApi.class, new AppApiConfig()).getApiService().request(url)
                .compose(RxSchedulers.io_main());
    }
}
