/*
 * Implements each endpoint by building a new Api service from DiyItemApi with a fresh AppApiConfig
 * on every call, then applying the io_main scheduler transformer, so callers subscribe to
 * ready-composed observables.
 */
package com.normero.imeiping.module.diy.main.item;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.diy.bean.DiyPicBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class DiyItemModule implements DiyItemContract.Model {
    @Override
    public Observable<ArrayList<DiyPicBean>> getDiyData(HashMap body) {
        return new Api<>(DiyItemApi.class, new AppApiConfig()).getApiService().getDiyData(body).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The argument named url fills the {id} path segment of "url/{id}".
        return new Api<>(DiyItemApi.class, new AppApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }
}
