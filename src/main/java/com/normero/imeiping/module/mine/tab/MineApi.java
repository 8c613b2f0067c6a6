/*
 * Retrofit endpoint declarations for the user page: publication, favourite and purchased image
 * lists, focus and fan lists, follow and unfollow, blacklist and report. List calls return typed
 * ArrayLists, while action calls return BaseResponseModel. MineModule builds a service from this
 * interface for each call.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.imeiping.module.mine.setting.bean.FansListBean;
import com.normero.imeiping.module.mine.tab.entity.CollectEntity;
import com.normero.imeiping.module.mine.tab.entity.FocusBean;
import com.normero.imeiping.module.mine.tab.entity.HasedEntity;
import com.normero.imeiping.module.mine.tab.entity.PublicEntity;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MineApi {
    /**
     * POST endpoints send the HashMap as the request body. Its keys are chosen by each caller,
     * such as "focus_id" in MineFragment.toggleFocus.
     */
    @POST("/meiping/user/searchImage")
    Observable<ArrayList<PublicEntity>> getMinePublicList(@Body HashMap body);
    @POST("/meiping/image/favor")
    Observable<ArrayList<CollectEntity>> getCollectList(@Body HashMap body);
    @POST("/meiping/user/orderedImage")
    Observable<ArrayList<HasedEntity>> getHasedList(@Body HashMap body);
    @POST("/meiping/user/focuslist")
    Observable<ArrayList<FocusBean>> getFocusList(@Body HashMap body);
    @POST("/meiping/user/fanslist")
    Observable<ArrayList<FansListBean>> getFansList(@Body HashMap body);
    @POST("/meiping/user/foucsOp/focus")
    Observable<BaseResponseModel> onFocusCommit(@Body HashMap body);
    @POST("/meiping/user/foucsOp/cancel")
    Observable<BaseResponseModel> onFocusCancel(@Body HashMap body);
    @POST("/meiping/userBlackList/addorUpdate")
    Observable<BaseResponseModel> onAddBlacklist(@Body HashMap body);
    @POST("/meiping/userSuggestion/addorUpdate")
    Observable<BaseResponseModel> onReport(@Body HashMap body);
    /**
     * The only endpoint that takes the user id as a URL path segment instead of a body.
     */
    @GET("/meiping/userBlackList/del/{userID}")
    Observable<BaseResponseModel> removeBlackList(@Path("userID") String userID);

    /**
     * Without a leading slash, Retrofit resolves this path relative to the configured base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String requestId);
}
