package com.normero.imeiping.module.login;

import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.lib.account.AccountService;
import com.normero.lib.account.TicketBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The account calls of lib.account's AccountService, with the app's own types: the user info as
 * AccountInfoBean, and the third-party bind with the app's bean.
 */
public interface AccountApiService extends AccountService {

    @GET(_User_Info_Url_Suffix)
    Observable<AccountInfoBean> getAccountInfo();

    @GET(_User_Info_Url_Suffix + "/{user_id}")
    Observable<AccountInfoBean> getAccountInfoById(@Path("user_id") String userId);

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("common/login_ex/bindUser")
    Observable<TicketBean> bindThirdAccount(@Body AccountLoginThirdAppBean data);
}
