/*
 * Declares the Retrofit HTTP endpoints for login, institution login, verification codes,
 * third-party binding, password change and user info, with paths relative to the API's base URL.
 * JSON POST bodies carry explicit Accept and Content-type headers. Several methods share one URL
 * and differ only in the body the caller builds.
 */
package com.normero.lib.account;

import com.normero.lib.account.model.AccountBindOurAppModel;
import com.normero.lib.account.model.AccountBindThirdAppModel;
import com.normero.lib.account.model.AccountChangePWDModel;
import com.normero.lib.account.model.AccountIsBindModel;
import com.normero.lib.account.model.AccountLoginThirdAppModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountService {
    /**
     * The suffix constants are reused inside the annotations, so changing one moves every endpoint
     * that refers to it.
     */
    String _Login_Url_Suffix = "common/login";//用户登录地址
    String _Login_Org_Url_Suffix = "common/institution/login";//机构登录地址
    String _Change_Pwd_Url_Suffix = "common/user/password";//用户修改密码地址
    String _User_Info_Url_Suffix = "common/user/info";//获取用户信息


    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST(_Login_Url_Suffix)
    Observable<TicketBean> login(@Body HashMap<String, String> parameter);

    /**
     * Posts to the same URL as login; which fields the caller puts in the map decides whether a
     * password or a code is checked.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST(_Login_Url_Suffix)
    Observable<TicketBean> loginByVerifiCode(@Body HashMap<String, String> parameter);

    /**
     * The third-party type string is substituted into the {type} path segment.
     */
    @GET("common/common/isBind/{type}")
    Observable<AccountIsBindModel> isBindByThirdType(@Path("type") String third_party_type);

    @GET("common/login_ex/{type}")
    Observable<TicketBean> getBindInfoByThirdType(@Path("type") String third_party_type);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST(_Login_Org_Url_Suffix)
    Observable<TicketBean> onOrgLogin(@Body HashMap<String, String> parameter);

    /**
     * Shares the institution login URL with onOrgLogin; only the body contents differ.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST(_Login_Org_Url_Suffix)
    Observable<TicketBean> onOrgLoginByVerifiCode(@Body HashMap<String, String> parameter);

    @GET("common/message/get")
    Observable<BaseResponseModel> getVerificationCode(@Query("phone") String phone,@Query("type") String type);//获取验证码

    @GET(_User_Info_Url_Suffix)
    Observable<HashMap> getUserInfo();

    /**
     * Overload that appends the user id as an extra path segment to the same info URL.
     */
    @GET(_User_Info_Url_Suffix + "/{user_id}")
    Observable<HashMap> getUserInfo(@Path("user_id") String id);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST(_Change_Pwd_Url_Suffix)
    Observable<BaseResponseModel> changePWD(@Body AccountChangePWDModel data);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("common/login_ex/login")
    Observable<TicketBean> loginByThirdApp(@Body AccountLoginThirdAppModel data);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("common/login_ex/bindUser")
    Observable<TicketBean> onBindByThirdApp(@Body AccountBindThirdAppModel data);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("common/common/buildDirectUser")
    Observable<BaseResponseModel> onBindByOurApp(@Body AccountBindOurAppModel data);
}
