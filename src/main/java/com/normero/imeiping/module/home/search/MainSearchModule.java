/*
 * Serves the search screen's network calls. Each method builds a new Api client for
 * MainSearchService from AppApiConfig and forwards the caller's argument to the matching endpoint.
 * It then composes RxSchedulers.io_main, so MainSearchPresenter receives an Observable with its
 * threads already set.
 */
package com.normero.imeiping.module.home.search;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class MainSearchModule implements MainSearchContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<MainSearchService>(MainSearchService.class, new AppApiConfig()).getApiService().request(id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<HotKeyBean>> getHotKeyList(HashMap param) {
        return new Api<MainSearchService>(MainSearchService.class, new AppApiConfig()).getApiService().getHotKeyList(param)
                .compose(RxSchedulers.io_main());
    }

}
