/*
 * Implements the dialog's model by building a Retrofit service for `UrlApi` from `AppApiConfig`
 * and returning its response stream composed through `RxSchedulers.io_main`.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

public class AddIconDialogModule implements AddIconDialogContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // A new `Api` and service are built on each call; the `url` argument becomes the `{id}`
        // path segment.
        return new Api<UrlApi>(UrlApi.class,new AppApiConfig()).getApiService().request(url)
                .compose(RxSchedulers.<BaseResponseModel>io_main());
    }
}
