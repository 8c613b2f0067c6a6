/*
 * Runs the phone-and-code screen, in one of two modes chosen by the arguments. In plain mode, the
 * phone and a 4-character code go to the presenter's loginByCode; onCallback then loads the
 * account info and replaces this screen with SetPasswordFragment. In bind mode, created by
 * newBindInstance, the code fills a third-party bean that bindThirdAccount posts directly; its
 * outcome is fed into the same onCallback. Requesting a code starts a 30-second CodeCountDownTimer
 * that locks the send button; onDestroy releases it. The social login buttons work the same way as
 * in LoginFragment.
 */
package com.normero.imeiping.module.login;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.databinding.LoginBinding2;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.lib.account.AccountContract;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountModule;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.account.AccountVerificationType;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ActivityFragmentInject(contentViewId = R.layout.login_register_start_fragment)
public class LoginStartFragment extends BaseLazyFragment<AccountPresenter, AccountModule> implements AccountContract.IView {

    /**
     * Bundle key for the phone number newInstance stores and initView reads back.
     */
    public static String phoneNumKey = "_key_phoneNum";
    /**
     * Bundle key for the flag newInstance stores.
     */
    public static String isCodeLoginKey = "_key_isCodeLogin";
    public static String verifiCodeKey = "_key_verifiCode";
    public static String hasNewKey = "key_has_new";

    private LoginBinding2 binding;
    private LoginListener.Runnable loginListener;
    /**
     * Holds the last code read by loginWithCode.
     */
    private String verifyCode;

    void setLoginListener(LoginListener.Runnable loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * Builds the bind-mode screen. The stored AccountLoginThirdAppBean is what makes initView set
     * thirdAppBean, and that turns the next button into a bind request.
     */
    public static LoginStartFragment newBindInstance(AccountLoginThirdAppBean thirdAppBean, LoginListener.Runnable loginListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LoginListener.class.getSimpleName(), loginListener);
        bundle.putSerializable(AccountLoginThirdAppBean.class.getSimpleName(), thirdAppBean);
        bundle.putBoolean("has_bind", true);
        LoginStartFragment loginStartFragment = new LoginStartFragment();
        loginStartFragment.setArguments(bundle);
        return loginStartFragment;
    }

    /**
     * Builds the plain code-login screen. phoneNum prefills the phone field and may be null or
     * empty.
     */
    public static LoginStartFragment newInstance(boolean isCodeLogin, String phoneNum, LoginListener.Runnable loginListener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(isCodeLoginKey, isCodeLogin);
        bundle.putString(phoneNumKey, phoneNum);
        bundle.putSerializable(LoginListener.class.getSimpleName(), loginListener);
        LoginStartFragment loginStartFragment = new LoginStartFragment();
        loginStartFragment.setArguments(bundle);
        return loginStartFragment;
    }

    @Override
    protected void initView(ViewDataBinding mBaseBinding) {
        binding = (LoginBinding2) mBaseBinding;
        // Both factory methods always set arguments. getArguments() is used here without a null
        // check, so the fragment must be created through one of them.
        LoginListener.Runnable runnable = (LoginListener.Runnable) getArguments().getSerializable(LoginListener.class.getSimpleName());
        setLoginListener(runnable);
        getArguments().getBoolean(isCodeLoginKey, false);

        // Null unless the fragment came from newBindInstance. This value decides between login and
        // bind in loginWithCode.
        thirdAppBean = (AccountLoginThirdAppBean) getArguments().getSerializable(AccountLoginThirdAppBean.class.getSimpleName());
        String phoneNumStr = getArguments().getString(phoneNumKey);

        binding.backButton.setOnClickListener(view -> pop());
        binding.closeButton.setOnClickListener(view -> _mActivity.finish());

        // Prefilled before the watcher is added, so the check below sets the initial visibility of
        // the clear button.
        binding.phoneEditText.setText(phoneNumStr);
        binding.phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while there is text, and uses INVISIBLE so the
                // layout keeps its space.
                if (!TextUtils.isEmpty(binding.phoneEditText.getText().toString())) {
                    binding.mobileClearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.mobileClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        if (!"".equals(binding.phoneEditText.getText().toString())) {
            binding.mobileClearButton.setVisibility(View.VISIBLE);
        }
        binding.mobileClearButton.setOnClickListener(view -> binding.phoneEditText.setText(""));

        binding.nextButton.setOnClickListener(view -> loginWithCode());
        binding.codeButton.setOnClickListener(view -> requestVerificationCode());

        //快捷登录
        binding.qqLoginButton.setOnClickListener(view -> loginWithQQ());
        binding.wechatLoginButton.setOnClickListener(view -> loginWithWeixin());
        binding.sinaLoginButton.setOnClickListener(view -> loginWithWeibo());
    }

    /**
     * 验证手机号
     */
    private boolean validatePhone(String phone) {
        // Spaces are removed only in this local copy for the check. For example, "138 0000 0000"
        // counts as 11 characters and passes, while "1380000" (7) fails. Any 11 characters pass,
        // not just digits.
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replaceAll(" ", "");
        }
        String tips = "";
        if (TextUtils.isEmpty(phone)) {
            tips = "请输入手机号码";
        } else if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            tips = "请输入正确的11位手机号码";
        }
        if (!TextUtils.isEmpty(tips)) {
            showMsg(tips);
            return false;
        }
        return true;
    }

    /**
     * Set in initView. loginWithCode fills in its phone and code before binding.
     */
    private AccountLoginThirdAppBean thirdAppBean = null;

    /**
     * 发起验证码登录
     */
    private void loginWithCode() {
        // Does nothing while ProcessUtil.isProcessing() is true.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        verifyCode = binding.codeEditText.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showMsg("请输入验证码");
            return;
        }
        String phoneNum = binding.phoneEditText.getText().toString();
        //验证码长度
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            showMsg("请输入正确验证码!");
            return;
        }
        if (!validatePhone(phoneNum)) {
            return;
        }
        // Bind mode writes the phone and code into the bean from the arguments and sends it
        // through bindThirdAccount. It does not call loginByCode.
        if (thirdAppBean != null) {
            thirdAppBean.phone = phoneNum;
            thirdAppBean.code = verifyCode;
            bindThirdAccount(thirdAppBean);
            return;
        }
        //登录
        mPresenter.loginByCode(new AppApiConfig(), phoneNum, verifyCode);
    }

    /**
     * 获得验证码
     */
    private void requestVerificationCode() {
        // Does nothing while ProcessUtil.isProcessing() is true.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        String phoneNum = binding.phoneEditText.getText().toString();
        if (validatePhone(phoneNum)) {
            mPresenter.getVerificationCode(new AppApiConfig(), phoneNum, AccountVerificationType.REGISTER);
            // The countdown starts as soon as the request is sent, whatever the result.
            // VERIFICATIONFAIL only shows a toast and does not stop the timer.
            startCodeCountDown();
        }
    }

    private CodeCountDownTimer codeTimer;

    /**
     * 开启验证码定时器
     */
    private void startCodeCountDown() {
        // Cancels any running timer first, so a new request restarts the full 30 seconds instead
        // of running two timers on the same button.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (codeTimer == null) {
            // 30000 ms in 1000 ms steps. onTick updates the button about once per second until
            // onFinish.
            codeTimer = new CodeCountDownTimer(1000 * 30, 1000);
            codeTimer.start();
        }
    }

    /**
     * 取消验证码定时器
     */
    private void cancelCodeCountDown() {
        if (codeTimer != null) {
            // Restores the send button and cancels the timer, so it cannot tick once the fragment
            // is destroyed.
            codeTimer.resetSendButton();
            codeTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer before the base class tears down, because the timer's callbacks write to
        // the binding.
        cancelCodeCountDown();
        super.onDestroy();
    }

    /**
     * 微信授权登录
     */
    private void loginWithWeixin() {
        // Same guard as the other actions: does nothing while processing is flagged.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener wxPlatform = new MyAuthListener("WX", "YOUR_WECHAT_APP_ID", false, mPresenter);
        // UMShareAPI reports the WeChat result to a MyAuthListener that holds mPresenter.
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, wxPlatform);
    }

    /**
     * QQ授权登录
     */
    private void loginWithQQ() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener qqPlatform = new MyAuthListener("QQ", "YOUR_QQ_APP_ID", false, mPresenter);
        // Same flow as WeChat, but for QQ.
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.QQ, qqPlatform);
    }

    /**
     * 微博授权登录
     */
    private void loginWithWeibo() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener weiboPlatform = new MyAuthListener("SINA", "YOUR_WEIBO_APP_ID", false, mPresenter);
        // Same flow, but for Sina Weibo. The listener here gets the tag "SINA".
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.SINA, weiboPlatform);
    }

    /**
     * This maps the bind response to events. A response with both open_id and ticket gives
     * LOGINSUCCESSBYTHIRD, and anything else, including a request error, gives BINDTHIRDFAIL.
     */
    public void bindThirdAccount(AccountLoginThirdAppBean bean) {
        Api<AccountApiService> api = new Api<>(AccountApiService.class, new AppApiConfig());
        AccountApiService accountApiService = api.getApiService();
        // The request is added to rxManage, and RxSchedulers.io_main() is applied to it. The
        // progress shown when it subscribes is hidden in both the success and the error branch.
        rxManage.add(accountApiService.bindThirdAccount(bean)
                .compose(RxSchedulers.<TicketBean>io_main())
                .doOnSubscribe(disposable -> {
                    showWaitProgress();
                })
                .subscribe(ticketBean -> {
                            // The response is saved through TicketBean.updateUserBean before its
                            // fields are checked.
                            TicketBean.updateUserBean(mContext, ticketBean);
                            hideWaitProgress();
                            if (ticketBean != null && !TextUtils.isEmpty(ticketBean.open_id)) {
                                if (!TextUtils.isEmpty(ticketBean.ticket)) {
                                    // A successful bind goes into this fragment's own onCallback.
                                    // That reuses the third-party success path: load the account
                                    // info, notify the listener, finish the activity.
                                    onCallback(AccountEventType.LOGINSUCCESSBYTHIRD, bean);
                                } else {
                                    onCallback(AccountEventType.BINDTHIRDFAIL, bean);
                                }
                            } else {
                                onCallback(AccountEventType.BINDTHIRDFAIL, bean);
                            }
                        },
                        throwable -> {
                            // Any request error is treated like a rejected bind, and shows the
                            // bind-failure toast.
                            onCallback(AccountEventType.BINDTHIRDFAIL, bean);
                            hideWaitProgress();
                        }));
    }

    @Override
    public void onCallback(AccountEventType accountEventType, Object... obs) {
        if (accountEventType != null) {
            String tips = "";
            if (accountEventType == AccountEventType.LOGINSUCCESS) {
                // A code login that succeeds moves on to SetPasswordFragment, passing whether the
                // account is new and the phone text as typed. startWithPop replaces this screen,
                // so going back skips it.
                LoginHelper.loadAccountInfo(mContext, this, (success, message, t) -> {
                    if (success) {
                        TicketBean ticketBean = TicketBean.getInstance(mContext);
                        // Defaults to true when no TicketBean is stored. A missing ticket is
                        // therefore treated as a new user.
                        boolean hasNew = true;
                        if (ticketBean != null) {
                            hasNew = ticketBean.isNewUser();
                        }
                        SetPasswordFragment setPasswordFragment = SetPasswordFragment.newInstance(hasNew, false, binding.phoneEditText.getText().toString());
                        startWithPop(setPasswordFragment);
                    } else {
                        showMsg("查询用户信息失败");
                    }
                });
            } else if (accountEventType == AccountEventType.LOGINSUCCESSBYTHIRD) {
                // Reached from bindThirdAccount. It ends the flow the same way LoginFragment does
                // for third-party success.
                LoginHelper.loadAccountInfo(mContext, this, (success, message, t) -> {
                    if (success) {
                        LoginHelper.handleLoginResult(mContext, t, loginListener);
                        _mActivity.finish();
                    } else {
                        showMsg("查询用户信息失败");
                    }
                });
            } else if (accountEventType == AccountEventType.BINDTHIRDFAIL) {
                tips = "绑定失败";
            } else if (accountEventType == AccountEventType.VERIFICATIONSUCCESS) {
                tips = "获取验证码成功";
            } else if (accountEventType == AccountEventType.VERIFICATIONFAIL) {
                tips = "获取验证码失败";
            }

            // Only the failure and code-request events set a message. Success events show a toast
            // only if loading the account info fails.
            if (!TextUtils.isEmpty(tips)) {
                showMsg(tips);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        // A message exactly equal to "400" is dropped without a toast. All other text is shown.
        if ("400".equals(msg)) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 启动验证码获取定时器
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Used by cancelCodeCountDown. It restores the button immediately and stops further ticks,
         * unlike onFinish, which runs only when the 30 seconds run out.
         */
        private void resetSendButton() {
            binding.codeButton.setText("重新发送");
            binding.codeButton.setEnabled(true);
            cancel();
        }

        @Override
        public void onFinish() {
            // Re-enables sending once the countdown ends by itself.
            binding.codeButton.setText("重新发送");
            binding.codeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (binding.codeButton != null) {
                binding.codeButton.setEnabled(false);
                // Integer division rounds down. At 29500 ms left, the button shows "29" followed
                // by the wait suffix.
                binding.codeButton.setText(String.valueOf(millisUntilFinished / 1000) + "s后再获取");
            }
        }
    }
}
