/*
 * Implements the liked-users model. Each method builds a new Api service from LikeUserApi with
 * AppApiConfig, calls the matching endpoint and applies the RxSchedulers.io_main transformer
 * before returning the Observable.
 */
package com.normero.imeiping.module.icon.detail.like;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeUserRankBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class LikeUserModule implements LikeUserContract.Model {

    @Override
    public Observable<HomeDataBean<LikeUserRankBean>> getLikeUserList(HashMap<String, String> params) {
        // A new Api instance is created on every call, so no service object is shared between
        // requests.
        return new Api<>(LikeUserApi.class, new AppApiConfig()).getApiService().getLikeUserList(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The url argument fills the id path segment of the GET url/{id} endpoint.
        return new Api<>(LikeUserApi.class, new AppApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }
}
