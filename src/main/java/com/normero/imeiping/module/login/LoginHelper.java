/*
 * Shared login helpers. loadAccountInfo and loadAccountInfoById request account data, show and
 * hide the given view's progress, and report through ResultCallback; handleLoginResult then
 * decides where a finished login goes. A login counts as complete only with a stored ticket and a
 * user id. After that the push alias is bound, and either the waiting caller is told through its
 * Runnable or the home screen opens.
 */
package com.normero.imeiping.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseView;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxManage;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.igexin.sdk.PushManager;

public class LoginHelper {

    static void handleLoginResult(Context mContext, AccountInfoBean infoBean, LoginListener.Runnable listener) {
        TicketBean ticketBean = TicketBean.getInstance(mContext);
        // A missing ticket, account bean, user or user id counts as failure. With no waiting
        // caller the login screen opens again; otherwise the caller gets onPost(false, "").
        if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket) || infoBean == null || infoBean.getUser() == null || TextUtils.isEmpty(infoBean.getUser().user_id)) {
            if (listener == null) {
                LoginActivity.start(mContext);
            } else {
                listener.onPost(false, "");
            }
            return;
        }
        // 账号绑定
        PushManager.getInstance().bindAlias(mContext, infoBean.getUser().user_id);
        if (listener != null) {
            // The event type tells subscribers whether a caller is waiting (LOGIN_COMMON_WITHOUT)
            // or the home screen was opened (LOGIN_COMMON). The event is posted before the caller
            // is told.
            EventBus.getInstance().postEvent(new LoginStatusEvent(LoginStatusEvent.LOGIN_COMMON_WITHOUT));
            listener.onPost(true, "");
        } else {
            // With no waiting caller the home screen opens first, then LOGIN_COMMON is broadcast.
            HomeActivity.start(mContext);
            // 发送通知
            EventBus.getInstance().postEvent(new LoginStatusEvent(LoginStatusEvent.LOGIN_COMMON));
        }
    }

    public static void loadAccountInfo(Context mContext, BaseView view, ResultCallback callback) {
        new RxManage().add(new Api<>(AccountApiService.class, new AppApiConfig()).getApiService().getAccountInfo()
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showWaitProgress();
                    }
                })
                .subscribe(infoBean -> {
                    // The fetched account is saved before the callback runs, so code reading the
                    // saved account from the callback sees the new data.
                    AccountInfoBean.updateAccountInfoBean(mContext, infoBean);
                    if (callback != null) {
                        // An exception from the callback is caught here, so the progress indicator
                        // below is still hidden.
                        try {
                            callback.onResult(true, "", infoBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (view != null) {
                        view.hideWaitProgress();
                    }
                }, throwable -> {
                    if (callback != null) {
                        // On failure the callback gets the throwable's message, which can be null,
                        // and a null bean.
                        callback.onResult(false, throwable.getMessage(), null);
                    }
                    if (view != null) {
                        view.hideWaitProgress();
                    }
                    throwable.printStackTrace();
                })
        );
    }

    /**
     * Same flow as loadAccountInfo but for the given user id; the result is passed to the callback
     * without being saved.
     */
    public static void loadAccountInfoById(Context mContext, String userId, BaseView view, ResultCallback callback) {
        new RxManage().add(new Api<>(AccountApiService.class, new AppApiConfig()).getApiService().getAccountInfoById(userId)
                .compose(RxSchedulers.io_main())
                .doOnSubscribe(disposable -> {
                    if (view != null) {
                        view.showWaitProgress();
                    }
                })
                .subscribe(infoBean -> {
                    if (callback != null) {
                        try {
                            callback.onResult(true, "", infoBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (view != null) {
                        view.hideWaitProgress();
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onResult(false, throwable.getMessage(), null);
                    }
                    if (view != null) {
                        view.hideWaitProgress();
                    }
                    throwable.printStackTrace();
                })
        );
    }

    /**
     * isSuccess false comes with a null bean.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess, String errorInfo, AccountInfoBean infoBean);
    }
}
