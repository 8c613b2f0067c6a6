/*
 * Implements the comment Model by building an Api over CommentService with AppApiConfig for each
 * call. The call is passed straight through, with RxSchedulers.io_main() composed onto the
 * returned Observable, and no state is kept between calls.
 */
package com.normero.imeiping.module.comment;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.CommentRankBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class CommentAllModule implements CommentAllContract.Model {

    @Override
    public Observable<HomeDataBean<CommentRankBean>> getCommentData(HashMap params) {
        // A new Api wrapper is created per request, and params go unchanged as the POST body.
        return new Api<>(CommentService.class, new AppApiConfig()).getApiService().getCommentData(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> sendComment(HashMap params) {
        return new Api<>(CommentService.class, new AppApiConfig()).getApiService().sendComment(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> sendReply(HashMap params) {
        return new Api<>(CommentService.class, new AppApiConfig()).getApiService().sendReply(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(CommentService.class, new AppApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }
}
