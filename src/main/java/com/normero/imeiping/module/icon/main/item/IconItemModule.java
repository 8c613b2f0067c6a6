/*
 * Implements the icon model by creating a Retrofit service from IconItemApi with a new
 * AppApiConfig on each call and forwarding the parameters unchanged. Rank, search and request
 * results are composed with RxSchedulers.io_main() here, while the two recommend calls return the
 * observable as built, and IconItemPresenter composes io_main() on their merged stream.
 */
package com.normero.imeiping.module.icon.main.item;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.icon.main.bean.IconItemBean;
import com.normero.imeiping.module.icon.main.bean.IconRankBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class IconItemModule implements IconItemContract.Model {

    @Override
    public Observable<ArrayList<HomeDataBean<IconRankBean>>> getRankApplicationList(HashMap<String,String> params) {
        // No Api instance is kept in a field; each method constructs its own.
        return new Api<>(IconItemApi.class, new AppApiConfig()).getApiService().getRankApplicationList(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList02<HomeDataBean<IconRecommendPicBean>>> getRecommendApplicationList(HashMap<String, String> params) {
        // Unlike getRankApplicationList, this returns the stream without io_main();
        // IconItemPresenter composes it after the merge.
        return new Api<>(IconItemApi.class, new AppApiConfig()).getApiService().getRecommendApplicationList(params);
    }

    @Override
    public Observable<ArrayList01<HomeDataBean<IconRecommendPicBean>>> getRecommendIconList(HashMap<String, String> params) {
        return new Api<>(IconItemApi.class, new AppApiConfig()).getApiService().getRecommendIconList(params);
    }

    @Override
    public Observable<ArrayList<IconItemBean>> getSearchList(HashMap<String, String> params) {
        return new Api<>(IconItemApi.class, new AppApiConfig()).getApiService().getSearchList(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(IconItemApi.class, new AppApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }
}
