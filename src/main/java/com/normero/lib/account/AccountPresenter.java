/*
 * Turns the account model's Observables into view callbacks: most actions subscribe through
 * mRxManage, show a wait dialog on subscribe, hide it when a result or error arrives, and report
 * an AccountEventType to the view. Every view call is guarded by an mView null check, so results
 * that arrive after the view is gone are dropped. Successful logins store the returned TicketBean
 * through TicketBean.updateUserBean. They also record the account through setLoginInfo: the name
 * goes into SharedPreferences and the name and password go into Android's AccountManager.
 * getLoginAccount and getLoginPassword read those two stores back. isBindByThirdType,
 * getBindInfoByThirdType and getUserInfo instead hand the model's Observable straight to the
 * caller, who must subscribe.
 */
package com.normero.lib.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.normero.lib.account.model.AccountBindOurAppModel;
import com.normero.lib.account.model.AccountBindThirdAppModel;
import com.normero.lib.account.model.AccountIsBindModel;
import com.normero.lib.account.model.AccountLoginThirdAppModel;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.secret.NormeroSecretUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;

public class AccountPresenter extends AccountContract.IPresenter {
    /**
     * Doubles as the SharedPreferences file name that setLoginInfo writes and getLoginAccount
     * reads.
     */
    private static final String TAG = "AccountPresenter";
    /**
     * Preference key holding the last username or phone passed to setLoginInfo.
     */
    private static final String KEY_ACCOUNT = "_loginAccount";
    private static final String KEY_PASSWORD = "_loginPassword";

    @Override
    public void changePWD(@NonNull IApiConfig iApiConfig, String phone, String password) {
        // On success the new password is saved with setLoginInfo, so getLoginPassword then returns
        // it, but only when a view is attached, since the save sits inside the mView check.
        mRxManage.add(mModel.changePWD(iApiConfig, phone, password).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable){
                if(mView != null){
                    mView.showWaitProgress();
                }
            }

        }).subscribe(new Consumer<BaseResponseModel>() {
            @Override
            public void accept(BaseResponseModel model){
                if(mView != null) {
                    setLoginInfo(context, phone, password);
                    mView.hideWaitProgress();
                    mView.onCallback(AccountEventType.CHANGEPWDSUCCESS, "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable){

                if(mView != null) {
                    // Passes the error's message, or an empty string when there is none, as the
                    // callback's extra argument.
                    mView.onCallback(AccountEventType.CHANGEPWDFAIL, throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "");
                    mView.hideWaitProgress();
                }
            }
        }));
    }

    @Override
    public void login(@NonNull IApiConfig iApiConfig, @NonNull String username, @NonNull String password) {
        // Plain user login: not the institution endpoint, not admin, and the password is sent
        // exactly as given.
        login(iApiConfig,username,password,false,false,false);
    }

    @Override
    public void loginWithEncrypt(@NonNull IApiConfig iApiConfig, @NonNull String username, @NonNull String password) {
        // Same endpoint family as login, but the password is RSA-encrypted by the private login
        // method before sending.
        login(iApiConfig,username,password,false,false,true);
    }

    @Override
    public void onOrgLogin(@NonNull IApiConfig iApiConfig, String username, String password, boolean isAdmin) {
        // Institution login; isAdmin is forwarded to the model unchanged.
        login(iApiConfig,username,password,true,isAdmin,false);
    }

    @Override
    public void onOrgLoginWithEncrypt(@NonNull IApiConfig iApiConfig, String username, String password,boolean isAdmin){
        login(iApiConfig,username,password,true,isAdmin,true);
    }

    @Override
    public void loginByCode(@NonNull IApiConfig iApiConfig, String phone, String code) {
        // Code login saves the ticket and remembers the phone with an empty password. Because
        // setLoginInfo skips setPassword for an empty password, an already registered account
        // keeps its earlier stored password.
        mRxManage.add(mModel.loginByCode(iApiConfig, phone, code).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable){
                if(mView != null) {
                    mView.showWaitProgress();
                }
            }
        }).subscribe(new Consumer<TicketBean>() {
            @Override
            public void accept(TicketBean o){
                // The ticket and account are stored whether or not a view is attached; only the UI
                // calls are guarded.
                TicketBean.updateUserBean(context,o);
                setLoginInfo(context, phone, "");
                if(mView != null) {
                    mView.hideWaitProgress();
                    mView.onCallback(AccountEventType.LOGINSUCCESS);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable){
                if(mView != null) {
                    mView.hideWaitProgress();//隐藏加载框
                    mView.onCallback(AccountEventType.LOGINFAIL);
                    // Unlike the other login failures, the message is shown separately through
                    // showMsg, with a fixed fallback text when the error has none.
                    mView.showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "登录失败!!!");
                }
            }

        }));
    }

    @Override
    public void onOrgLoginByCode(@NonNull IApiConfig iApiConfig,String phone,String code, boolean isAdmin){
        // Same flow as loginByCode, but it goes to the institution endpoint and reports the error
        // text inside the LOGINFAIL callback instead of through showMsg.
        mRxManage.add(mModel.onOrgLoginByCode(iApiConfig, phone, code, isAdmin)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable){
                        if(mView != null) {
                            mView.showWaitProgress();
                        }

                    }

                }).subscribe(new Consumer<TicketBean>() {
                    @Override
                    public void accept(TicketBean o){
                        TicketBean.updateUserBean(context,o);
                        setLoginInfo(context, phone, "");
                        if(mView != null) {
                            mView.hideWaitProgress();
                            mView.onCallback(AccountEventType.LOGINSUCCESS);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if(mView != null) {
                            mView.hideWaitProgress();//隐藏加载框
                            mView.onCallback(AccountEventType.LOGINFAIL, throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "登录失败!!!");
                        }
                    }

                }));
    }

    @Override
    public void getVerificationCode(@NonNull IApiConfig iApiConfig, String phone, @NonNull final AccountVerificationType type) {
        // The enum's type string is what the request sends as the verification type.
        mRxManage.add(mModel.getVerificationCode(iApiConfig, phone, type.type)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable){
                        if(mView != null) {
                            mView.showWaitProgress();
                        }

                    }
                })
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel o){
                        if(mView != null) {
                            mView.hideWaitProgress();
                            mView.onCallback(AccountEventType.VERIFICATIONSUCCESS, "获取验证码成功");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if(mView != null) {
                            mView.hideWaitProgress();
                            // Falls back to a fixed failure text when the error message is empty.
                            mView.onCallback(AccountEventType.VERIFICATIONFAIL, !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "获取验证码失败");
                        }
                    }
                }));
    }

    @Override
    public Observable<AccountIsBindModel> isBindByThirdType(@NonNull IApiConfig iApiConfig, String third_party_type) {
        // Not subscribed here: the caller owns the subscription, progress display and disposal.
        return mModel.isBindByThirdType(iApiConfig, third_party_type);
    }

    @Override
    public Observable<TicketBean> getBindInfoByThirdType(@NonNull IApiConfig iApiConfig, String third_party_type) {
        return mModel.getBindInfoByThirdType(iApiConfig, third_party_type);
    }

    @Override
    public void onBindByOurApp(@NonNull IApiConfig iApiConfig, final AccountBindOurAppModel data){
         // Both callbacks echo the request data back so the view can tell which bind finished.
         mRxManage.add(mModel.onBindByOurApp(iApiConfig, data)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable){
                        if(mView != null) {
                            mView.showWaitProgress();
                        }

                    }
                })
                .subscribe(new Consumer<BaseResponseModel>() {
                    @Override
                    public void accept(BaseResponseModel model){
                        if(mView != null) {
                            mView.hideWaitProgress();
                            mView.onCallback(AccountEventType.BINDTHIRDSUCCESS, data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if(mView != null) {
                            mView.onCallback(AccountEventType.BINDTHIRDFAIL, data);
                            mView.hideWaitProgress();
                        }
                    }
                }));
    }

    @Override
    public void onBindByThirdApp(@NonNull IApiConfig iApiConfig, final AccountBindThirdAppModel data) {
        // The error path reports LOGINNOBINDBYTHIRD, while a successful response without a usable
        // ticket reports LOGINFAILBYTHIRD.
        mRxManage.add(mModel.onBindByThirdApp(iApiConfig,data)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable){
                        if(mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<TicketBean>() {
                    @Override
                    public void accept(TicketBean o){
                        // The ticket is stored only when both an access token (or its access_code
                        // fallback) and a ticket are present, whether or not a view is attached.
                        if (o != null && !TextUtils.isEmpty(o.getAccess_token()) && !TextUtils.isEmpty(o.ticket)) {
                            TicketBean.updateUserBean(context, o);
                        }
                        if(mView != null) {
                            mView.hideWaitProgress();
                            // With a token and a ticket the result is LOGINSUCCESSBYTHIRD. With a
                            // token but an empty ticket, or with no token, it is LOGINFAILBYTHIRD.
                            if(o != null && !TextUtils.isEmpty(o.getAccess_token())) {
                                if (!TextUtils.isEmpty(o.ticket)) {
                                    //绑定成功，直接进行登录
                                    mView.onCallback(AccountEventType.LOGINSUCCESSBYTHIRD,data);
                                } else {
                                    mView.onCallback(AccountEventType.LOGINFAILBYTHIRD,data);
                                }
                            }else{
                                mView.onCallback(AccountEventType.LOGINFAILBYTHIRD,data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if(mView != null) {
                            mView.onCallback(AccountEventType.LOGINNOBINDBYTHIRD,data);
                            mView.hideWaitProgress();//隐藏加载框
                        }
                    }
                }));
    }

    @Override
    public void loginByThirdApp(@NonNull IApiConfig iApiConfig, final AccountLoginThirdAppModel data) {
        // Third-party login that tells the view whether the user is logged in, still needs
        // binding, or failed.
        mRxManage.add(mModel.loginByThirdApp(iApiConfig, data)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (mView != null) {
                            mView.showWaitProgress();
                        }
                    }
                })
                .subscribe(new Consumer<TicketBean>() {
                    @Override
                    public void accept(TicketBean o) {
                        if(mView != null) {
                            mView.hideWaitProgress();
                            // With a token and a ticket the ticket is saved and the result is
                            // LOGINSUCCESSBYTHIRD. A token without a ticket gives
                            // LOGINNOBINDBYTHIRD, so the view can start binding. With no token the
                            // result is LOGINFAILBYTHIRD. Saving happens inside the mView check,
                            // so nothing is stored when no view is attached.
                            if(o != null && !TextUtils.isEmpty(o.getAccess_token())) {
                                 if (!TextUtils.isEmpty(o.ticket)) {
                                    //绑定成功，直接进行登录
                                    TicketBean.updateUserBean(context, o);
                                    mView.onCallback(AccountEventType.LOGINSUCCESSBYTHIRD,data);
                                } else {
                                    //登录并且绑定
                                    mView.onCallback(AccountEventType.LOGINNOBINDBYTHIRD,data);
                                }
                            }else{
                                mView.onCallback(AccountEventType.LOGINFAILBYTHIRD,data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(mView != null) {
                            mView.onCallback(AccountEventType.LOGINFAILBYTHIRD,data);
                            mView.hideWaitProgress();//隐藏加载框
                        }
                    }
                }));
    }

    @Override
    public Observable<HashMap> getUserInfo(@NonNull IApiConfig iApiConfig){
        // Returned unsubscribed, like the bind queries; the caller subscribes.
        return mModel.getUserInfoFromHttp(iApiConfig);
    }

    /**
     * @param isAccount  是否为企业版
     */
    private void login(@NonNull IApiConfig iApiConfig, String username, String password, boolean isAccount, boolean isAdmin, boolean isEncrypt) {
        // Picks one of four model calls from the two flags. For example,
        // onOrgLoginWithEncrypt(cfg, "u", "p", true) arrives with isAccount=true and
        // isEncrypt=true, so onOrgLoginWithEncrypt is called with encryptRSA("p") and
        // isAdmin=true. Only the request carries the encrypted form; setLoginInfo later stores the
        // password as passed in.
        Observable<TicketBean> model;

        if (isAccount) {
            if (isEncrypt) {
                model = mModel.onOrgLoginWithEncrypt(iApiConfig, username, NormeroSecretUtils.encryptRSA(password),isAdmin);
            } else {
                model = mModel.onOrgLogin(iApiConfig, username, password,isAdmin);
            }
        } else if (isEncrypt) {
            model = mModel.loginWithEncrypt(iApiConfig, username, NormeroSecretUtils.encryptRSA(password));
        } else {
            model = mModel.login(iApiConfig, username, password);
        }
        mRxManage.add(model.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable){
                if(mView != null) {
                    mView.showWaitProgress();
                }
            }

        })
                .subscribe(new Consumer<TicketBean>() {
                    @Override
                    public void accept(TicketBean o){

                        // A response that completes but has no ticket counts as LOGINFAIL, and
                        // nothing is saved in that case.
                        if (o == null || TextUtils.isEmpty(o.ticket)) {
                            //登录失败
                            if(mView != null) {
                                mView.hideWaitProgress();
                                mView.onCallback(AccountEventType.LOGINFAIL);
                            }
                        } else {
                            //保存相关数据
                            setLoginInfo(context, username, password);
                            TicketBean.updateUserBean(context, o);
                            if(mView != null) {
                                mView.hideWaitProgress();
                                mView.onCallback(AccountEventType.LOGINSUCCESS);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        if(mView != null) {
                            mView.hideWaitProgress();
                            // The error message goes into the callback, with a fixed fallback text
                            // when it is empty.
                            mView.onCallback(AccountEventType.LOGINFAIL, throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ?
                                    throwable.getMessage() : "登录失败!!!");
                        }
                    }
                }));
    }


    /**
     * 获取上次登录的账号
     */
    @Override
    public String getLoginAccount() {
        if (context != null) {
            // Returns an empty string both when there is no context and when no login has ever
            // been recorded.
            return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, "");
        }
        return "";
    }

    @Override
    public String getLoginPassword() {
        // The account is rebuilt from the stored name and the lib_login_account_type string
        // resource. It must match what setLoginInfo registered, or AccountManager finds nothing.
        if (context == null || TextUtils.isEmpty(getLoginAccount())) {
            return "";
        }
        try {
            Account account = new Account(getLoginAccount(), context.getResources().getString(R.string.lib_login_account_type));
            // Any exception, such as a SecurityException from AccountManager when the caller may
            // not read this account type, is caught and yields an empty string.
            return AccountManager.get(context).getPassword(account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The name is written to preferences before the AccountManager step, so getLoginAccount
     * reflects it even if the account step throws. addAccountExplicitly returns false when the
     * account already exists. In that case only a non-empty password overwrites the stored one, so
     * code logins, which pass "", leave the previous password in place. Returns false only when
     * context is null or an exception occurs; callers in this class ignore the result.
     */
    private boolean setLoginInfo(Context context, String username, String password) {
        if (context != null) {
            try {
                context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                        .putString(KEY_ACCOUNT, username)
                        .apply();
                Account account = new Account(username, context.getResources().getString(R.string.lib_login_account_type));
                AccountManager accountManager = AccountManager.get(context);
                if (accountManager.addAccountExplicitly(account, password, null)) {
                    return true;
                }
                if (!TextUtils.isEmpty(password)) {
                    accountManager.setPassword(account, password);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
