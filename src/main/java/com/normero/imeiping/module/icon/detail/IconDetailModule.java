/*
 * Implements the icon detail model by building a fresh API proxy for IconDetailService with
 * AppApiConfig on every call and forwarding the arguments to it. Three calls, request, onLikeIcon
 * and onDownloadCount, are composed with RxSchedulers.io_main. The others return the service
 * observable as it is, so whoever subscribes must choose their own threads.
 */
package com.normero.imeiping.module.icon.detail;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class IconDetailModule implements IconDetailContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        // Each method constructs its own Api wrapper rather than keeping one in a field.
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .request(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HomeDataBean<CommentBean>> getCommentData(HashMap map) {
        // Without io_main here, the subscriber decides which threads the comment request and its
        // result run on.
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService().getCommentData(map);
    }

    @Override
    public Observable<DetailBean> getIconInfo(String id) {
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService().getIconInfo(id);
    }

    @Override
    public Observable<HashMap> onLikeIcon(HashMap map) {
        // The map is forwarded unchanged; its keys are set by the caller and are not checked here.
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .onLikeIcon(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LikeResponeBean> getLikeUserList(HashMap map) {
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .getLikeUserList(map);
    }

    @Override
    public Observable<ArrayList02<SRIconBean>> getSimilarIconData(HashMap map) {
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .getSimilarIconData(map);
    }

    @Override
    public Observable<HashMap> onDownloadCount(HashMap map) {
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService().onDownloadCount(map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList03<SRIconBean>> getReleatedIconData(HashMap map) {
        // Related icons and related compositions come back in distinct list types, ArrayList03 and
        // ArrayList04, and both hold SRIconBean items.
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .getReleatedIconData(map);
    }

    @Override
    public Observable<ArrayList04<SRIconBean>> getReleatedComposeData(HashMap map) {
        return new Api<>(IconDetailService.class, new AppApiConfig()).getApiService()
                .getReleatedComposeData(map);
    }
}
