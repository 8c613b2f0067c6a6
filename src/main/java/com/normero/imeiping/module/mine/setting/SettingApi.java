/*
 * Declares the Retrofit endpoints behind the settings screens: clearing messages, unread and
 * grouped message queries, the blacklist, feedback, third-party binding checks, profile updates,
 * notification settings, marking system messages read and unbinding. Each method returns an RxJava
 * Observable that emits the decoded response body. POST methods send the given HashMap as the
 * request body. GET methods either take no arguments or fill a path placeholder from their String
 * argument.
 */
package com.normero.imeiping.module.mine.setting;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.mine.setting.bean.BlackListBean;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SettingApi
{
    //请求
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);


    //清空消息
    @POST("/meiping/user/clearupMessage")
    Observable<HashMap<String, String>> clearupMessage(@Body HashMap map);

    //未读消息查询
    @POST("/meiping/user/unreadMessaged")
    Observable<ArrayList<SysMsgListBean>> getSysMsgList(@Body HashMap map);

    //消息 分类聚合查询
    @GET("/meiping/user/messagegGroupBy")
    Observable<ArrayList<HashMap>> getMsgGroupCount();

    //黑名单列表
    @GET("/meiping/user/blackList")
    Observable<ArrayList<BlackListBean>> getBlackList();

    //移出黑名单
    @GET("/meiping/userBlackList/del/{userID}")
    Observable<BaseResponseModel> removeBlackList(@Path("userID") String userID);

    //用户意见反馈
    @POST("/meiping/userSuggestion/addorUpdate")
    Observable<BaseResponseModel> onFeedback(@Body HashMap map);

    //检查是否已经绑定
    @POST("/meiping/user/checkThirdPartyBinder")
    Observable<HashMap<String, HashMap>> getThirdBindStatusList(@Body HashMap map);

    //修改用户信息
    @POST("/meiping/user/userinfo/update")
    Observable<UserInfo> updatePeopleInfo(@Body HashMap map);

    //通知设置状态查询
    @POST("/meiping/userNotifySetting/listNotifySetting")
    Observable<ArrayList<HashMap>> getNotifyMsgSetting(@Body HashMap map);

    //通知设置状态修改
    @POST("/meiping/userNotifySetting/addorUpdate")
    Observable<BaseResponseModel> getChangeNotifySetting(@Body HashMap map);

    //系统消息 --标记已读
    @POST("/meiping/user/updateMessageToRead")
    Observable<BaseResponseModel> clearNotifyMsg(@Body HashMap map);

    //解除绑定
    @POST("/meiping/user/unBindUser")
    Observable<BaseResponseModel> unBindUser(@Body HashMap map);
}
