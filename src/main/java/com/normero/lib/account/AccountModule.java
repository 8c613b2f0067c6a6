/*
 * Builds each account request and returns it as an Observable for the presenter to subscribe to.
 * Every method first gets a fresh AccountService proxy from Api, using the service class fixed at
 * construction and the caller's IApiConfig. It then passes the arguments on as a string map, as a
 * model object or as plain values, and applies the RxSchedulers.io_main() transformer. The class
 * keeps no state between calls except that service class.
 */
package com.normero.lib.account;

import android.support.annotation.NonNull;

import com.normero.lib.account.model.AccountBindOurAppModel;
import com.normero.lib.account.model.AccountBindThirdAppModel;
import com.normero.lib.account.model.AccountChangePWDModel;
import com.normero.lib.account.model.AccountIsBindModel;
import com.normero.lib.account.model.AccountLoginThirdAppModel;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class AccountModule implements AccountContract.IModelCreate {
    /**
     * Service interface given to Api. A subclass of AccountService may replace the default, and
     * every call casts the proxy back to AccountService.
     */
    private Class<? extends AccountService> serviceImp;

    public AccountModule() {
        serviceImp = AccountService.class;
    }

    /**
     * Lets a caller supply an AccountService subtype. It must not be null, because every request
     * builds its proxy from this class.
     */
    public AccountModule(@NonNull Class<? extends AccountService> serviceImp) {
        this.serviceImp = serviceImp;
    }

    @Override
    public Observable<TicketBean> login(@NonNull IApiConfig apiConfig, String userName, String password) {
        // The map goes whole to AccountService.login. For example, ("alice", "pw") gives
        // {user_name=alice, password=pw, force_login=true}, and force_login is always the string
        // "true".
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("password", password);
        map.put("force_login", String.valueOf(true));
        // A new Api is built on every call, so each request uses the apiConfig passed with it. The
        // cast holds because serviceImp extends AccountService.
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // Callers receive the stream with the shared scheduling transformer already applied, and
        // every method here ends the same way.
        return accountService.login(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> loginWithEncrypt(@NonNull IApiConfig apiConfig, String user_name, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", user_name);
        map.put("password", password);
        map.put("force_login", String.valueOf(true));
        // This uses the same login endpoint as login(). Only the extra is_encrypt entry, sent as
        // "true", tells the two requests apart.
        map.put("is_encrypt", String.valueOf(true));
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.login(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> loginByCode(@NonNull IApiConfig apiConfig, String userName, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        // A verification code goes under "code" in place of a password, and it is sent to
        // loginByVerifiCode rather than login.
        map.put("code", code);
        map.put("force_login", String.valueOf(true));
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.loginByVerifiCode(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> getVerificationCode(@NonNull IApiConfig apiConfig, String user_name, String type) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // No map is built here: user_name and type pass through unchanged as two separate
        // arguments.
        return accountService.getVerificationCode(user_name,type).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> onOrgLogin(@NonNull IApiConfig apiConfig, String userName, String password, boolean create) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("password", password);
        map.put("force_login", String.valueOf(true));
        // String.valueOf turns the flag into the text "true" or "false". For example, create=false
        // puts create=false in the map.
        map.put("create",String.valueOf(create));
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // This endpoint is shared with onOrgLoginWithEncrypt. The two requests differ only by the
        // is_encrypt entry.
        return accountService.onOrgLogin(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> onOrgLoginByCode(@NonNull IApiConfig apiConfig, String userName, String code, boolean create) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("code", code);
        map.put("force_login", String.valueOf(true));
        map.put("create",String.valueOf(create));
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // The org code login has its own endpoint, onOrgLoginByVerifiCode. Its map carries code
        // plus the same force_login and create entries.
        return accountService.onOrgLoginByVerifiCode(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> onOrgLoginWithEncrypt(@NonNull IApiConfig apiConfig, String userName, String password, boolean create) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("password", password);
        map.put("force_login", String.valueOf(true));
        map.put("create",String.valueOf(create));
        // This map equals onOrgLogin's map plus is_encrypt=true, and it goes to the same
        // onOrgLogin endpoint.
        map.put("is_encrypt", String.valueOf(true));
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.onOrgLogin(map).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> loginByThirdApp(@NonNull IApiConfig apiConfig, AccountLoginThirdAppModel model) {
        // The model objects in the third-app and bind calls are passed straight through, with no
        // fields added.
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.loginByThirdApp(model).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> getBindInfoByThirdType(@NonNull IApiConfig apiConfig, String thirdType) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // thirdType is passed unchanged. The result is a TicketBean, the same type the login calls
        // return.
        return accountService.getBindInfoByThirdType(thirdType).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AccountIsBindModel> isBindByThirdType(@NonNull IApiConfig apiConfig, String thirdType) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.isBindByThirdType(thirdType).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TicketBean> onBindByThirdApp(@NonNull IApiConfig apiConfig, AccountBindThirdAppModel model) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.onBindByThirdApp(model).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> onBindByOurApp(@NonNull IApiConfig apiConfig, AccountBindOurAppModel model) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.onBindByOurApp(model).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> changePWD(@NonNull IApiConfig apiConfig, String user_name, String password) {
        // Name and new password are wrapped in AccountChangePWDModel. Unlike the login maps, no
        // force_login flag is added.
        AccountChangePWDModel model = new AccountChangePWDModel();
        model.user_name = user_name;
        model.password = password;
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        return accountService.changePWD(model).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> getUserInfoFromHttp(@NonNull IApiConfig apiConfig) {
        AccountService accountService = (AccountService) new Api<>(serviceImp, apiConfig).getApiService();
        // Only the config is needed, and the result arrives as an untyped HashMap.
        return accountService.getUserInfo().compose(RxSchedulers.io_main());
    }
}
