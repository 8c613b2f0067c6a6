/*
 * Declares the Retrofit endpoints the group-detail screen calls. Each returns an RxJava Observable
 * that emits the parsed response body. POST endpoints take an untyped HashMap serialized as the
 * request body, so the caller chooses the keys. GET endpoints substitute the id into the path.
 */
package com.normero.imeiping.module.group.details;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GroupDetailApi {
 @POST("/meiping/image/search")
 Observable<ArrayList01<GroupDetailGroupBean>> getSearchList(@Body HashMap map);

 /**
  * The id string replaces the {id} path segment as given, so "42" requests
  * /meiping/image/detail/42.
  */
 @GET("/meiping/image/detail/{id}")
 Observable<GroupDetailBean> getDetailData(@Path("id") String id);

 @POST("/meiping/user/userlikedlist")
 Observable<LikeResponeBean> getLikeUserList(@Body HashMap map);

 @POST("/meiping/image/imageop/download")
 Observable<HashMap> onDownloadCount(@Body HashMap map);

 /**
  * The download counter and the favor toggle use sibling paths and both take a loose map body. In
  * this screen the map carries operationType and imageId.
  */
 @POST("/meiping/image/imageop")
 Observable<HashMap> onLikeIcon(@Body HashMap map);

 @POST("/meiping/imageComment/listByPage")
 Observable<HomeDataBean<CommentBean>> getCommentData(@Body HashMap map);

 @GET("url/{id}")
 Observable<BaseResponseModel> request(@Path("id") String id);
}
