/*
 * Implements the model contract by sending each MineApi call through a freshly built Api service.
 * Every method builds a new Api from MineApi and AppApiConfig and calls the same-named endpoint
 * with the caller's body or id. It then applies RxSchedulers.io_main() and returns the Observable
 * unchanged. No state is kept between calls, and nothing runs until a subscriber, such as the
 * presenter, subscribes.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.mine.setting.bean.FansListBean;
import com.normero.imeiping.module.mine.tab.entity.CollectEntity;
import com.normero.imeiping.module.mine.tab.entity.FocusBean;
import com.normero.imeiping.module.mine.tab.entity.HasedEntity;
import com.normero.imeiping.module.mine.tab.entity.PublicEntity;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class MineModule implements MineContract.Model {

    @Override
    public Observable<ArrayList<PublicEntity>> getMinePublicList(HashMap body) {
        // Every method follows this same pattern, so a new endpoint in MineApi needs a matching
        // method here of the same shape.
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().getMinePublicList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<CollectEntity>> getCollectList(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().getCollectList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<HasedEntity>> getHasedList(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().getHasedList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<FocusBean>> getFocusList(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().getFocusList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<FansListBean>> getFansList(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().getFansList(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> onFocusCommit(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().onFocusCommit(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> onFocusCancel(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().onFocusCancel(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> onAddBlacklist(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().onAddBlacklist(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> onReport(HashMap body) {
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().onReport(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> removeBlackList(String userID) {
        // Passes the id straight into the URL path, where the other action calls put their data in
        // a body map.
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().removeBlackList(userID).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String requestId) {
        // Uses the relative "url/{id}" path, so the final address depends on the base URL that
        // AppApiConfig supplies.
        return new Api<>(MineApi.class,new AppApiConfig()).getApiService().request(requestId).compose(RxSchedulers.io_main());
    }
}
