/*
 * Retrofit endpoints for paging comments and for sending comments and replies; each POST sends a
 * HashMap as its body.
 */
package com.normero.imeiping.module.comment;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.CommentRankBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommentService {

    @POST("/meiping/imageComment/listByPage")
    Observable<HomeDataBean<CommentRankBean>> getCommentData(@Body HashMap params);

    /**
     * A GET on url/{id}, with id inserted into the path, returning the base response model.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/meiping/imageComment/addorUpdate")
    Observable<HashMap> sendComment(@Body HashMap params);

    @POST("/meiping/imageCommentReply/addorUpdate")
    Observable<HashMap> sendReply(@Body HashMap params);
}
