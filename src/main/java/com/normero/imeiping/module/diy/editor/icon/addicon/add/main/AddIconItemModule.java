/*
 * Implements the Model by building a new Retrofit service from the API interface and the app's API
 * config on each call. It forwards the arguments unchanged and applies the RxSchedulers.io_main
 * transformer before returning. Nothing is held between calls, so each method can be called
 * independently and in any order. Because Retrofit's Rx observables are cold, no request is sent
 * until the caller subscribes.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconCollectBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconRecomendBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconSearchBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class AddIconItemModule implements AddIconItemContract.Model {
    @Override
    public Observable<ArrayList<HomeDataBean<AddIconRecomendBean>>> getRecommendIconList(HashMap params) {
        // The params map becomes the request body as given; the caller chooses its keys, as the
        // presenter's hot-key load does with collection_type, size and page.
        return new Api<>(AddIconItemApi.class, new AppApiConfig())
                .getApiService()
                .getRecommendIconList(params)
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(AddIconItemApi.class, new AppApiConfig())
                .getApiService()
                .request(url)
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<ArrayList<HotKeyBean> > getHotKeyList(HashMap params) {
        return new Api<>(AddIconItemApi.class, new AppApiConfig())
                .getApiService()
                .getHotKeyList(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<AddIconSearchBean>> getIconSearchList(HashMap map) {
        return new Api<>(AddIconItemApi.class, new AppApiConfig())
                .getApiService()
                .getIconSearchList(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<AddIconCollectBean>> getCollectList(HashMap map) {
        return new Api<>(AddIconItemApi.class, new AppApiConfig())
                .getApiService()
                .getCollectList(map)
                .compose(RxSchedulers.io_main());
    }
}
