/*
 * Model for the similar-icons screen: each call builds a fresh SimilarApi service from
 * AppApiConfig and composes the result with RxSchedulers.io_main before returning it.
 */
package com.normero.imeiping.module.icon.detail.similar;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.icon.detail.similar.vh.SimilarBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class SimilarModule implements SimilarContract.Model{

    @Override
    public Observable<ArrayList<SimilarBean>> getSimilarIconData(HashMap<String, String> map) {
        // The raw cast to Observable is needed because compose returns the untyped form.
        return (Observable)((SimilarApi) new Api<>(SimilarApi.class, new AppApiConfig()).getApiService())
                .getSimilarIconData(map).compose(RxSchedulers.io_main());
    }

    /**
     * Like getSimilarIconData, this builds its own Api instance, and nothing is kept between
     * calls, so a change to service creation must be made in both methods.
     */
    @Override
    public Observable<BaseResponseModel> request(String s) {
        return (Observable)((SimilarApi) new Api<>(SimilarApi.class, new AppApiConfig()).getApiService())
                .request(s).compose(RxSchedulers.io_main());
    }
}
