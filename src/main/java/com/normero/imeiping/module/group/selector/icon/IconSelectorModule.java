/*
 * Model that builds a Retrofit service from IconSelectorApi with a new AppApiConfig on each call.
 * It applies RxSchedulers.io_main() to the returned Observable.
 */
package com.normero.imeiping.module.group.selector.icon;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

public class IconSelectorModule implements IconSelectorContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(IconSelectorApi.class, new AppApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }
}
