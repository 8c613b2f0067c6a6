/*
 * Runs the password login screen. It prefills the account and password from the presenter, checks
 * what the user typed, and calls the presenter's login; the result comes back through onCallback
 * as an AccountEventType. On a direct or third-party success, it loads the account info through
 * LoginHelper, passes the result to the LoginListener.Runnable and finishes the host activity. An
 * unbound third-party account, or a tap on the SMS link, opens LoginStartFragment and passes the
 * same listener along. The QQ, WeChat and Weibo buttons start authorization through UMShareAPI
 * with a MyAuthListener that holds the presenter.
 */
package com.normero.imeiping.module.login;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.databinding.LoginBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.lib.account.AccountContract;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountModule;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ActivityFragmentInject(contentViewId = R.layout.login_main_fragment)
public class LoginFragment extends BaseLazyFragment<AccountPresenter, AccountModule> implements AccountContract.IView {

    private LoginBinding binding;
    /**
     * Gets the login result after a success, and is forwarded to every LoginStartFragment opened
     * from here. It stays null when the fragment was built without one.
     */
    private LoginListener.Runnable loginListener;

    void setLoginListener(LoginListener.Runnable loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * The Bundle is only created when a listener is given, so a fragment built with null has no
     * arguments, and initView checks for that. The listener is stored with putSerializable, so it
     * must be Serializable to survive the arguments round trip.
     */
    static LoginFragment newInstance(LoginListener.Runnable loginListener) {
        LoginFragment loginFragment = new LoginFragment();
        if (loginListener != null) {
            Bundle bundle = new Bundle();
            // Uses the LoginListener simple name as the key, the same key LoginStartFragment
            // writes and reads, so the listener can be passed between the two screens.
            bundle.putSerializable(LoginListener.class.getSimpleName(), loginListener);
            loginFragment.setArguments(bundle);
        }
        return loginFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
        // Gives the presenter its AppApiConfig up front. login() also receives its own new
        // AppApiConfig.
        mPresenter.setApiConfig(new AppApiConfig());
    }

    @Override
    protected void initView(ViewDataBinding mBaseBinding) {
        binding = (LoginBinding) mBaseBinding;
        // Arguments are absent when newInstance got a null listener. loginListener then stays as
        // it is.
        if (getArguments() != null) {
            LoginListener.Runnable runnable = (LoginListener.Runnable) getArguments().getSerializable(LoginListener.class.getSimpleName());
            setLoginListener(runnable);
        }
        setSwipeBackEnable(false);
        binding.mobileEditText.setText(mPresenter.getLoginAccount());
        // If reading the saved password throws, the error is printed and the password field stays
        // empty, so the screen still opens.
        try {
            binding.passwordEditText.setText(mPresenter.getLoginPassword());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the keyboard for both fields first, so any toast from the checks below is not
        // covered by the keyboard.
        binding.loginButton.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.mobileEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(binding.passwordEditText.getWindowToken(), 0);

            String mobileStr = binding.mobileEditText.getText().toString();
            String passwordStr = binding.passwordEditText.getText().toString();
            String tips = "";
            // Only one message is shown. An empty account is reported before an empty password.
            if (TextUtils.isEmpty(mobileStr)) {
                tips = mContext.getString(R.string.lib_login_username_no_null);
            } else if (TextUtils.isEmpty(passwordStr)) {
                tips = mContext.getString(R.string.lib_login_password_no_null);
            }
            if (!TextUtils.isEmpty(tips)) {
                showMsg(tips);
                return;
            }

            // password must be 6 to 20 characters long
            if (!TextUtils.isEmpty(passwordStr) && (passwordStr.length() < 6 || passwordStr.length() > 20)) {
                // For example, "12345" (5 characters) or a 21-character password is rejected here,
                // and no request is sent.
                showMsg(mContext.getString(R.string.lib_login_password_into_tip_str));
                return;
            }

            // Stays disabled until onCallback re-enables it, which blocks repeated submissions
            // while a login is in flight.
            binding.loginButton.setEnabled(false);
            if (mobileStr != null) {
                // Removes every space from the account, so "138 0000 0000" is sent as
                // "13800000000". The password is sent exactly as typed.
                mobileStr = mobileStr.replaceAll(" ", "");
            }
            mPresenter.login(new AppApiConfig(), mobileStr, passwordStr);
        });
        binding.smsLoginText.setOnClickListener(v -> {
            // Opens the code-login screen in code mode, carrying over the account text as
            // currently typed (spaces included) and the same listener.
            start(LoginStartFragment.newInstance(true, binding.mobileEditText.getText().toString(), loginListener));
        });

        //username
        binding.mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field has text. INVISIBLE keeps its space
                // in the layout, so the row does not shift.
                if (!TextUtils.isEmpty(binding.mobileEditText.getText().toString())) {
                    binding.mobileClearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.mobileClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The watcher was added after the account was prefilled, so it never saw that text. This
        // sets the initial visibility of the clear button.
        if (!"".equals(binding.mobileEditText.getText().toString())) {
            binding.mobileClearButton.setVisibility(View.VISIBLE);
        }

        //username
        binding.mobileClearButton.setOnClickListener(view -> binding.mobileEditText.setText(""));


        //password
        binding.passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(binding.passwordEditText.getText().toString())) {
                    binding.passwordClearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.passwordClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Same reason as for the account field: the prefilled password never reached the watcher.
        if (!"".equals(binding.passwordEditText.getText().toString())) {
            binding.passwordClearButton.setVisibility(View.VISIBLE);
        }

        binding.passwordClearButton.setOnClickListener(view -> binding.passwordEditText.setText(""));
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.clientLayout.setVisibility(View.VISIBLE);

        binding.businessTipText.setVisibility(View.GONE);

        binding.closeButton.setOnClickListener(view -> {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.mobileEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(binding.passwordEditText.getWindowToken(), 0);
            // Finishes the whole host activity instead of popping this fragment, which closes the
            // login flow.
            _mActivity.finish();
        });

        //快捷登录
        binding.qqLoginButton.setOnClickListener(view -> loginWithQQ());
        binding.wechatLoginButton.setOnClickListener(view -> loginWithWeixin());
        binding.sinaLoginButton.setOnClickListener(view -> loginWithWeibo());
    }

    @Override
    public void onCallback(AccountEventType accountEventType, Object... obs) {
        // Re-enabled for every event, including third-party ones, because the button was disabled
        // before the password login was sent.
        binding.loginButton.setEnabled(true);
        if (accountEventType != null) {
            String tips = "";
            switch (accountEventType) {
                case LOGINSUCCESS:
                case LOGINSUCCESSBYTHIRD:
                    // On success, the LoginHelper callback calls handleLoginResult with the loaded
                    // data and then closes the activity. On failure, it only shows a toast and the
                    // screen stays open.
                    LoginHelper.loadAccountInfo(mContext, this, (success, message, t) -> {
                        if (success) {
                            LoginHelper.handleLoginResult(mContext, t, loginListener);
                            _mActivity.finish();
                        } else {
                            showMsg("查询用户信息失败");
                        }
                    });
                    // Called right after the account lookup is started, not from inside its
                    // callback.
                    hideWaitProgress();
                    break;
                case LOGINFAIL:
                case LOGINFAILBYTHIRD:
                    tips = "登录失败!!!";
                    break;
                // Returns early so the shared toast at the end is skipped. The bind screen opens
                // only when obs[0] really is an AccountLoginThirdAppBean.
                case LOGINNOBINDBYTHIRD:
                    showMsg("请先绑定账号");
                    if (obs != null && obs.length > 0 && obs[0] instanceof AccountLoginThirdAppBean) {
                        start(LoginStartFragment.newBindInstance((AccountLoginThirdAppBean) obs[0], loginListener));
                    }
                    return;
                case BINDTHIRDFAIL:
                    tips = "绑定手机失败!!!";
                    break;
            }

            if (!TextUtils.isEmpty(tips)) {
                showMsg(tips);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        // Shows every message as a short toast, without filtering.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 微信授权登录
     */
    private void loginWithWeixin() {
        // Does nothing while ProcessUtil.isProcessing() is true, so no second authorization can
        // start on top of one already running.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener wxPlatform = new MyAuthListener("WX", "YOUR_WECHAT_APP_ID", false, mPresenter);
        // UMShareAPI reports the WeChat platform result to the MyAuthListener, which was built
        // with mPresenter.
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN, wxPlatform);
    }

    /**
     * QQ授权登录
     */
    private void loginWithQQ() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener wxPlatform = new MyAuthListener("QQ", "YOUR_QQ_APP_ID", false, mPresenter);
        // Same flow as WeChat, but for QQ.
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.QQ, wxPlatform);
    }

    /**
     * 微博授权登录
     */
    private void loginWithWeibo() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        MyAuthListener wxPlatform = new MyAuthListener("WB", "YOUR_WEIBO_APP_ID", false, mPresenter);
        // Same flow, but for Sina Weibo. The listener here gets the tag "WB".
        UMShareAPI.get(mContext).getPlatformInfo(_mActivity, SHARE_MEDIA.SINA, wxPlatform);
    }
}
