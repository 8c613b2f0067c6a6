/*
 * Implements the icon info Model by forwarding each call to a Retrofit service built from
 * IconInfoApi with AppApiConfig. Every method builds a new Api instance per call and applies the
 * RxSchedulers io_main transformer before returning the Observable, so callers subscribe directly.
 */
package com.normero.imeiping.module.widget.appinfo;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class IconInfoModule implements IconInfoContract.Model
{
    /**
     * 需要不通的走网络的api，这里继续添加
     */
    @Override
    public Observable<DetailBean> getIconInfo(String iconId)
    {
        // The id string goes through unchanged as the path segment of the detail request.
        return new Api<>(IconInfoApi.class, new AppApiConfig()).getApiService()
                .getIconInfo(iconId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> onDownload(HashMap params)
    {
        return new Api<>(IconInfoApi.class, new AppApiConfig()).getApiService()
                .onDownload(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> onLike(HashMap params) {
        return new Api<>(IconInfoApi.class, new AppApiConfig()).getApiService()
                .onLike(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(IconInfoApi.class, new AppApiConfig()).getApiService()
                .request(id)
                .compose(RxSchedulers.io_main());
    }
}
