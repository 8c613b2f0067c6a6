/*
 * Implements the group detail model by forwarding each call to a GroupDetailApi service. Each
 * method builds a new Api with a fresh AppApiConfig, and the maps are passed through unchanged as
 * request parameters. Only request, onDownloadCount and onLikeIcon compose RxSchedulers.io_main();
 * the detail, search list, liked-user and comment observables come back without it, so subscribers
 * must choose their own schedulers.
 */
package com.normero.imeiping.module.group.details;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class GroupDetailModule implements GroupDetailContract.Model {


    @Override
    public Observable<BaseResponseModel> request(String url) {
        // Composing io_main() subscribes on an IO thread and delivers results on the main thread.
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<GroupDetailBean> getDetailData(String group_id) {
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().getDetailData(group_id);
    }

    @Override
    public Observable<ArrayList01<GroupDetailGroupBean>> getSearchList(HashMap hashMap) {
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().getSearchList(hashMap);
    }

    @Override
    public Observable<LikeResponeBean> getLikeUserList(HashMap hashMap) {
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().getLikeUserList(hashMap);
    }

    @Override
    public Observable<HashMap> onDownloadCount(HashMap hashMap) {
        // This observable emits the raw HashMap response on the main thread, with no mapping or
        // validation of its contents.
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().onDownloadCount(hashMap).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<HashMap> onLikeIcon(HashMap hashMap) {
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().onLikeIcon(hashMap).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HomeDataBean<CommentBean>> getCommentData(HashMap hashMap) {
        return new Api<>(GroupDetailApi.class, new AppApiConfig()).getApiService().getCommentData(hashMap);
    }
}
