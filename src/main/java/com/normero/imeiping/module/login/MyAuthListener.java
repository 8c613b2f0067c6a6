/*
 * Receives the social SDK's authorization result and turns the platform's user data into an
 * AccountLoginThirdAppBean. It then sends that bean to the server to log in or to bind it to the
 * current account. Outcomes go to the presenter's view as AccountEventType callbacks carrying the
 * request bean, and the wait progress is hidden after each one. The presenter's view is used
 * directly in most paths, so it must be set before authorization finishes.
 */
package com.normero.imeiping.module.login;

import android.text.TextUtils;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxManage;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MyAuthListener implements UMAuthListener {
    private AccountPresenter presenter;
    private String thirdParty;
    private String appId;
    /**
     * True binds the third-party account to the current user instead of logging in with it.
     */
    private boolean isBind;

    public MyAuthListener(String thirdParty, String appId, boolean isBind, AccountPresenter presenter) {
        this.presenter = presenter;
        this.thirdParty = thirdParty;
        this.appId = appId;
        this.isBind = isBind;
    }

    public void loginByThirdParty(AccountLoginThirdAppBean model){
        new RxManage()
                .add(new Api<>(AccountApiService.class, new AppApiConfig()).getApiService().loginByThirdApp(model)
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> presenter.mView.showWaitProgress())
                        .subscribe(model1 -> {
                            // Starts as failure. A null response or empty open_id keeps it a
                            // failure. An open_id without a ticket means the third-party account
                            // has no linked user yet. With a ticket, the user data is stored and
                            // login succeeds.
                            AccountEventType type = AccountEventType.LOGINFAILBYTHIRD;
                            if (model1 != null){
                                if (!TextUtils.isEmpty(model1.open_id)){
                                    if (TextUtils.isEmpty(model1.ticket)) {
                                        type = AccountEventType.LOGINNOBINDBYTHIRD;
                                    } else {
                                        TicketBean.updateUserBean(presenter.context, model1);
                                        type = AccountEventType.LOGINSUCCESSBYTHIRD;
                                    }
                                }
                            }
                            // The view gets the request bean, not the response, together with the
                            // outcome type.
                            presenter.mView.onCallback(type, model);
                            presenter.mView.hideWaitProgress();
                        }, throwable -> {
                            if (presenter.mView != null){
                                presenter.mView.onCallback(AccountEventType.LOGINFAILBYTHIRD, model);
                                presenter.mView.hideWaitProgress();
                            }
                        })
        );
    }

    public void bindThirdParty(AccountLoginThirdAppBean model){
        new RxManage()
                .add(new Api<>(AccountApiService.class, new AppApiConfig()).getApiService().bindThirdAccount(model)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> presenter.mView.showWaitProgress())
                .subscribe(model1 -> {
                    // Any response counts as a successful bind; its contents are not checked.
                    presenter.mView.onCallback(AccountEventType.LOGINSUCCESSBYTHIRD, model);
                    presenter.mView.hideWaitProgress();
                }, throwable -> {
                    if (presenter.mView != null){
                        presenter.mView.onCallback(AccountEventType.LOGINFAILBYTHIRD, model);
                        presenter.mView.hideWaitProgress();
                    }
                })
        );
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action,
                           Map<String, String> data) {
        AccountLoginThirdAppBean model = new AccountLoginThirdAppBean();
        // Sina gives its id under "id" or, when that is empty, under "uid"; other platforms use
        // "openid". Both id fields of the bean get the same value.
        if (platform == SHARE_MEDIA.SINA){
            model.openId = model.open_id = data.get("id");
            if (TextUtils.isEmpty(model.open_id)){
                model.openId = model.open_id = data.get("uid");
            }
        } else {
            model.openId = model.open_id = data.get("openid");
        }
        model.access_token = data.get("access_token");

        // The display name falls back from "screen_name" to "name", and the avatar from "iconurl"
        // to "profile_image_url".
        String screenName = data.get("screen_name");
        if (TextUtils.isEmpty(screenName)) screenName = data.get("name");
        model.nickName = screenName;

        String userImg = data.get("iconurl");
        if (TextUtils.isEmpty(userImg)) userImg = data.get("profile_image_url");
        model.userImg = model.userImg = userImg;
        model.app_id = appId;
        // The platform name fills both the base field and the camel-case copy.
        model.third_party = thirdParty;
        model.thirdParty = model.third_party;

        // isBind, fixed at construction, chooses bind or login for this authorization.
        if (isBind) {
            bindThirdParty(model);
        } else {
            loginByThirdParty(model);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // The message wording depends on whether this was a bind or a login.
        presenter.mView.showMsg(isBind ? "绑定失败" : "登录失败!!!");
        presenter.mView.hideWaitProgress();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        // A cancelled authorization also hides the progress, with its own message.
        presenter.mView.showMsg(isBind ? "绑定关闭!!!" : "登录关闭!!!");
        presenter.mView.hideWaitProgress();
    }
}
