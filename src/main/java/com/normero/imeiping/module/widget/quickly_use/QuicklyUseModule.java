/*
 * Builds the Retrofit service from AppApiConfig for each call and moves both requests onto
 * RxSchedulers.io_main, which the presenter subscribes to.
 */
package com.normero.imeiping.module.widget.quickly_use;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 描    述：可匹配应用数据模块<br/>
 */
public class QuicklyUseModule implements QuicklyUseContract.Model {
    @Override
    public Observable<HashMap> onDownloadCount(HashMap params) {
        // A new Api instance is built on every call; nothing is cached between requests.
        return new Api<QuicklyUseApi>(QuicklyUseApi.class, new AppApiConfig()).getApiService()
                .onDownloadCount(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String webUrl) {
        // Whatever string is given becomes the {id} path segment of "url/{id}".
        return new Api<QuicklyUseApi>(QuicklyUseApi.class, new AppApiConfig()).getApiService()
                .request(webUrl)
                .compose(RxSchedulers.io_main());
    }
}
