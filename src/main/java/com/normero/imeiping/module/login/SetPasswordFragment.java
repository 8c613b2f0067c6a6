/*
 * Password screen used after registration, after binding, or to change a password, as chosen by
 * the newInstance arguments. The button validates both fields and asks AccountPresenter to set the
 * password for the account. onCallback then either sends the user to log in again (change) or
 * loads account info and enters the app through LoginHelper. The skip link, shown only for plain
 * registration, takes the same enter-the-app path without setting a password.
 */
package com.normero.imeiping.module.login;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.PasswordResetBinding;
import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.lib.account.AccountContract;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountModule;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.login_register_end_fragment)
public class SetPasswordFragment extends BaseLazyFragment<AccountPresenter, AccountModule> implements AccountContract.IView {
    private PasswordResetBinding binding;
    private String account;
    private boolean isBind = false;
    private boolean isChange = false;

    /**
     * isBind is stored under LoginStartFragment's hasNewKey and the phone number under its
     * phoneNumKey; initView reads them back with the same keys.
     */
    public static SetPasswordFragment newInstance(boolean isBind,boolean isChange, String phoneNum) {
        Bundle args = new Bundle();
        args.putString(LoginStartFragment.phoneNumKey, phoneNum);
        args.putBoolean(LoginStartFragment.hasNewKey, isBind);
        args.putBoolean("isChange",isChange);
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On success, handleLoginResult with no listener opens the home screen and posts LOGIN_COMMON,
     * and then this activity finishes. On failure the user stays on this screen with a message.
     */
    private void isFragmentVisible() {
        LoginHelper.loadAccountInfo(mContext, this, new LoginHelper.ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errorInfo, AccountInfoBean infoBean) {
                if (isSuccess) {
                    LoginHelper.handleLoginResult(mContext, infoBean, null);
                    _mActivity.finish();
                } else {
                    showMsg("查询用户信息失败");
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        ((AccountPresenter) mPresenter).setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding databing) {
        Bundle bundle = getArguments();
        // The arguments must be non-null, so this fragment has to be created through newInstance.
        isBind = bundle.getBoolean(LoginStartFragment.hasNewKey);
        account = bundle.getString(LoginStartFragment.phoneNumKey);
        isChange = bundle.getBoolean("isChange");
        binding = (PasswordResetBinding) databing;
        binding.topBar.backButton.setOnClickListener(v -> pop());
        binding.topBar.titleText.setText(isChange ? "修改密码" : "设置您的登录密码");
        binding.topBar.rightText.setText("跳过");
        binding.topBar.rightText.setOnClickListener(v -> isFragmentVisible());
        // Skip only appears when neither binding nor changing.
        binding.topBar.rightText.setVisibility(isBind||isChange ? View.GONE : View.VISIBLE);
        // The transparent status bar is set only outside the change flow.
        if(!isChange)
            StatusBarUtil.setTransparentForImageViewInFragment(_mActivity, binding.topBar.getRoot());

        binding.passwordEditText.requestFocus();

        binding.nextButton.setText(isChange ? "完成" : "进入APP");
        binding.nextButton.setOnClickListener(v -> {
            String pswd = binding.passwordEditText.getText().toString();
            String enterPswd = binding.confirmPasswordEditText.getText().toString();
            // The checks run in order and stop at the first failure. The length rule counts
            // characters only: "abc12" (5) fails, while "abc123" (6) passes if the confirmation
            // matches.
            if (TextUtils.isEmpty(pswd)) {
                showMsg("请输入密码");
            } else if (TextUtils.isEmpty(enterPswd)) {
                showMsg("请输入确认密码");
            } else if (pswd.length() < 6 || pswd.length() > 20) {
                showMsg("请输入6~20位数字或字母组成密码");
            } else if (!pswd.equals(enterPswd)) {
                showMsg("两次输入的密码不一致，请重新输入");
            } else {
                ((AccountPresenter) mPresenter).changePWD(new AppApiConfig(), account, pswd);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void showMsg(String msg) {
        // Without a view no message is shown, and any exception from Snackbar is swallowed.
        try {
            if (getView() != null) {
                Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCallback(AccountEventType eventType, Object... pObj) {
        if (eventType == null) {
            return;
        }
        // Event types other than the two password results are ignored.
        if (eventType == AccountEventType.CHANGEPWDSUCCESS) {
            if(isChange){
                // A changed password ends the session: the user is sent to log in again and this
                // activity closes.
                AppUtils.logoutAndLogin(mContext,"密码修改成功，请重新登录！",null);
                _mActivity.finish();
                return;
            }
            showMsg("注册成功");
            // After registration, the new account is loaded and the app entered, as with skip.
            isFragmentVisible();
        } else if (eventType == AccountEventType.CHANGEPWDFAIL) {
            // The failure wording follows the change or registration mode.
            showMsg(isChange ? "修改失败" : "注册失败");
        }
    }
}
