/*
 * Implements the DIY model. Each call creates a fresh DiyApi service through Api with a new
 * AppApiConfig, then composes RxSchedulers.io_main onto the Observable it returns.
 * DiyPresenterImpl subscribes to these Observables and manages their lifetime.
 */
package com.normero.imeiping.module.diy.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class DiyModule implements DiyContract.Model {

    @Override
    public Observable<ArrayList<BannerBean>> getDiyBanner(HashMap map) {
        return new Api<DiyApi>(DiyApi.class, new AppApiConfig()).getApiService()
                .getDiyBanner(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ActBean> getActivityInfo(String id) {
        return new Api<DiyApi>(DiyApi.class, new AppApiConfig()).getApiService()
                .getActivityInfo(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DetailBean> getIconInfo(String id) {
        return new Api<DiyApi>(DiyApi.class, new AppApiConfig()).getApiService()
                .getIconInfo(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<DiyApi>(DiyApi.class, new AppApiConfig()).getApiService()
                .request(url).compose(RxSchedulers.io_main());
    }

}
