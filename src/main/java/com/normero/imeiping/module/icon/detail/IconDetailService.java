/*
 * Declares the icon detail endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable that carries out the request when subscribed. The GET methods fill their path from
 * the @Path argument, and the POST methods send the given HashMap as the request body.
 */
package com.normero.imeiping.module.icon.detail;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 详情
 */
public interface IconDetailService {

    // 1、获取icon详情
    @GET("/meiping/image/detail/{id}")
    Observable<DetailBean> getIconInfo(@Path("id") String imageId);

    // 2、获取评论
    @POST("/meiping/imageComment/listByPage")
    Observable<HomeDataBean<CommentBean>> getCommentData(@Body HashMap paramsMap);

    // 3、获取点赞和收藏的人
    @POST("/meiping/user/userlikedlist")
    Observable<LikeResponeBean> getLikeUserList(@Body HashMap paramsMap);

    // 4、点赞
    @POST("/meiping/image/imageop")
    Observable<HashMap> onLikeIcon(@Body HashMap paramsMap);

    // 5、下载等
    @POST("/meiping/image/imageop/download")
    Observable<HashMap> onDownloadCount(@Body HashMap paramsMap);

    // 6、获取相似图标
    @POST("/meiping/image/similarIcons")
    Observable<ArrayList02<SRIconBean>> getSimilarIconData(@Body HashMap paramsMap);

    // 7、获取关联素材
    @POST("/meiping/image/releatedIcons")
    Observable<ArrayList03<SRIconBean>> getReleatedIconData(@Body HashMap paramsMap);

    // 8、获取关联合成
    @POST("/meiping/image/releatedCompose")
    Observable<ArrayList04<SRIconBean>> getReleatedComposeData(@Body HashMap paramsMap);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike the absolute paths above. The id fills the last path segment.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
