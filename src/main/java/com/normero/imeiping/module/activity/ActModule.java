/*
 * Builds the Retrofit service for ActApi with the app's AppApiConfig on every call, then returns
 * the activity-image request composed with RxSchedulers.io_main.
 */
package com.normero.imeiping.module.activity;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

public class ActModule implements BaseModelCreate, ActApi {

    @Override
    public Observable<ArrayList<ActivityBean>> getActivityImages(HashMap map) {
        return new Api<>(ActApi.class, new AppApiConfig())
                .getApiService()
                .getActivityImages(map)
                .compose(RxSchedulers.io_main());
    }
}
