/*
 * Shows an account-and-security settings list with a password row and QQ, WeChat and Weibo rows,
 * and keeps each social row's bound or unbound label and open id in step with the server. When the
 * view is built, every social row starts as unbound, and the presenter's bind-status reply then
 * relabels the rows the server reports as bound and stores their open ids. Tapping an unbound row
 * starts a social-platform authorization whose events come back through onCallback; tapping a
 * bound row offers to unbind it. The label text is the only record of bound state, because
 * isConfigBound reads it, so each path that binds or unbinds sets the label and then notifies the
 * adapter.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SettingsTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.login.AccountLoginThirdAppBean;
import com.normero.imeiping.module.login.MyAuthListener;
import com.normero.imeiping.module.login.SetPasswordFragment;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.account.AccountEventType;
import com.normero.lib.account.AccountPresenter;
import com.normero.lib.item.ApesDividerConfig;
import com.normero.lib.item.ApesSettingItemConfig;
import com.normero.lib.item.ApesSettingVH;
import com.normero.lib.item.ApesUIConfig;
import com.normero.lib.item.ItemConfigApplier;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.collect.Maps;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@ActivityFragmentInject(
        contentViewId = R.layout.setting_accout_safe_fragment)
public class AccountSafeFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingAccountView {

    private SettingsTopBarBinding binding;
    /**
     * Row configs are kept in fields so the async bind-status reply, onCallback and the unbind
     * dialog can relabel them after the list is built; they are assigned inside buildSettingItems,
     * so they stay null until initView runs.
     */
    private ApesSettingItemConfig qqItem;
    private ApesSettingItemConfig wxItem;
    private ApesSettingItemConfig weiboItem;

    /**
     * Open ids of bound accounts come from the bind-status reply or an auth result and are sent
     * with unbind requests; each stays null until one of those sets it.
     */
    private String qqOpenId;
    private String wxOpenId;
    private String weiboOpenId;

    public static AccountSafeFragment newInstance() {
        AccountSafeFragment fragment = new AccountSafeFragment();
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (SettingsTopBarBinding) viewDataBinding;

        binding.topBar.titleTV.setText("帐号与安全");
        binding.topBar.backIV.setOnClickListener(v -> {
            pop();
        });

        // Items must be built before loadThirdBindStatus is called below so the row fields exist
        // when its callback fires.
        binding.settingsRecycler.setItemView(ApesSettingVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(buildSettingItems());
        binding.settingsRecycler.setNestedScrollingEnabled(false);

        // 集合所有的第三方登录平台
        HashMap<String, Object> map = Maps.newHashMap();
        // All three platforms are queried in one request, and the reply map is keyed by the same
        // codes.
        map.put("bindTypes", Arrays.asList("QQ", "WX", "WB"));

        // 更新第三方绑定状态
        mPresenter.loadThirdBindStatus(map, data -> {
            // A missing key or an unbound entry leaves the row at its initial unbound label;
            // nothing is reset here, so a row already marked bound stays bound.
            if (data.containsKey("QQ")) {
                HashMap<String, Object> info = data.get("QQ");
                if (isBound(info)) {
                    qqItem.setHighlight("已绑定");
                    // The open id is cast to String and kept for a later unbind request.
                    qqOpenId = (String) info.get("open_id");
                }
            }
            if (data.containsKey("WX")) {
                HashMap<String, Object> info = data.get("WX");
                if (isBound(info)) {
                    wxItem.setHighlight("已绑定");
                    wxOpenId = (String) info.get("open_id");
                }
            }
            if (data.containsKey("WB")) {
                HashMap<String, Object> info = data.get("WB");
                if (isBound(info)) {
                    weiboItem.setHighlight("已绑定");
                    weiboOpenId = (String) info.get("open_id");
                }
            }
            // Changing a config does not redraw the row, so the adapter must be notified.
            binding.settingsRecycler.getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * An entry counts as bound only when is_bind turns into exactly the string "true".
     * Boolean.TRUE and "true" both pass, but "TRUE", 1 or a missing key give false, and so does a
     * null or empty map.
     */
    private boolean isBound(HashMap<String, Object> map) {
        boolean isBound = false;
        if (map == null || map.isEmpty()) {
            return isBound;
        }
        if (!map.containsKey("is_bind")) {
            return isBound;
        }
        String bindStatus = String.valueOf(map.get("is_bind"));
        if (!TextUtils.isEmpty(bindStatus) && bindStatus.equals("true")) {
            isBound = true;
        }
        return isBound;
    }

    /**
     * Builds the rows in display order: a 10dp gap, the password row, another 10dp gap, then QQ,
     * WeChat and Weibo separated by 1dp dividers. The social rows are stored in fields as they are
     * built so later callbacks can change their labels.
     */
    private ArrayList<ApesUIConfig> buildSettingItems() {
        return ItemConfigApplier.newBuilder().add(
                new ApesDividerConfig().
                        setHight(ScreenUtil.dip2px(10))
        ).add(
                new ApesSettingItemConfig(0, "帐号密码", R.drawable.ic_more_arrow).
                        setOnCreateViewListener(itemBinding -> {
                            styleItemView(itemBinding);
                        }).
                        setOnClickListener((itemBinding, config) -> {
                            // The password screen opens only when a cached user with a non-empty
                            // phone exists; otherwise the tap does nothing.
                            AccountInfoBean bean = AccountInfoBean.getInstance(mContext);
                            if (bean != null && bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().phone)) {
                                start(SetPasswordFragment.newInstance(false, true, bean.getUser().phone));
                            }
                        })
        ).add(
                new ApesDividerConfig().
                        setHight(ScreenUtil.dip2px(10))
        ).add(
                qqItem = new ApesSettingItemConfig(0, "QQ", R.drawable.ic_more_arrow).
                        setOnCreateViewListener(itemBinding -> {
                            styleItemView(itemBinding);
                        }).
                        setHighlight("未绑定").
                        setOnClickListener((itemBinding, config) -> {
                            onQqClick(config);
                        })
        ).add(
                new ApesDividerConfig().
                        setHight(ScreenUtil.dip2px(1))
        ).add(
                wxItem = new ApesSettingItemConfig(0, "微信", R.drawable.ic_more_arrow).
                        setOnCreateViewListener(itemBinding -> {
                            styleItemView(itemBinding);
                        }).
                        setHighlight("未绑定").
                        setOnClickListener((itemBinding, config) -> {
                            onWxClick(config);
                        })
        ).add(
                new ApesDividerConfig().
                        setHight(ScreenUtil.dip2px(1))
        ).add(
                weiboItem = new ApesSettingItemConfig(0, "微博", R.drawable.ic_more_arrow).
                        setOnCreateViewListener(itemBinding -> {
                            styleItemView(itemBinding);
                        }).
                        setHighlight("未绑定").
                        setOnClickListener((itemBinding, config) -> {
                            onWeiboClick(config);
                        })
        ).build();
    }

    /**
     * Returns at once while ProcessUtil reports work in progress. A bound row opens the unbind
     * dialog with the stored open id. An unbound row shows the wait progress and requests QQ user
     * info through UMShareAPI, passing MyAuthListener a new AccountPresenter whose view is this
     * fragment.
     */
    private void onQqClick(ApesSettingItemConfig config) {
        if (ProcessUtil.isProcessing()) {
            return;
        }

        if (isConfigBound(config)) {
            // 已绑定，显示解绑对话框
            showUnbindDialog(qqOpenId, "QQ", "QQ", config);
        } else {
            showWaitProgress();

            AccountPresenter presenter = new AccountPresenter();
            presenter.setVM(mContext, this, null);

            UMShareAPI umShareAPI = UMShareAPI.get(mContext);
            umShareAPI.getPlatformInfo(_mActivity, SHARE_MEDIA.QQ,
                    new MyAuthListener("QQ", "YOUR_QQ_APP_ID", true, presenter));
        }
    }

    /**
     * Same flow as onQqClick for WeChat: "微信" is the dialog title and "WX" is the code sent to the
     * server.
     */
    private void onWxClick(ApesSettingItemConfig config) {
        if (ProcessUtil.isProcessing()) {
            return;
        }

        if (isConfigBound(config)) {
            showUnbindDialog(wxOpenId, "微信", "WX", config);
        } else {
            showWaitProgress();

            AccountPresenter presenter = new AccountPresenter();
            presenter.setVM(mContext, this, null);

            UMShareAPI umShareAPI = UMShareAPI.get(mContext);
            umShareAPI.getPlatformInfo(_mActivity, SHARE_MEDIA.WEIXIN,
                    new MyAuthListener("WX", "YOUR_WX_APP_ID", true, presenter));
        }
    }

    /**
     * Same flow for Weibo, which UMShareAPI names SINA; the server code is "WB".
     */
    private void onWeiboClick(ApesSettingItemConfig config) {
        if (ProcessUtil.isProcessing()) {
            return;
        }

        if (isConfigBound(config)) {
            // 已绑定，显示解绑对话框
            showUnbindDialog(weiboOpenId, "微博", "WB", config);
        } else {
            showWaitProgress();

            AccountPresenter presenter = new AccountPresenter();
            presenter.setVM(mContext, this, null);

            UMShareAPI umShareAPI = UMShareAPI.get(mContext);
            umShareAPI.getPlatformInfo(_mActivity, SHARE_MEDIA.SINA,
                    new MyAuthListener("WB", "YOUR_WEIBO_APP_ID", true, presenter));
        }
    }

    /**
     * Reads bound state from the row's label. Only the exact bound text gives true; the unbound
     * text, a null or empty label, any other label or a null config all give false.
     */
    private boolean isConfigBound(ApesSettingItemConfig config) {
        if (config != null && !TextUtils.isEmpty(config.getHighlight())) {
            if ("未绑定".equals(config.getHighlight())) {
                return false;
            } else if ("已绑定".equals(config.getHighlight())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 显示解绑的对话框
     *
     * @param title         "QQ"/"微信"/"微博"
     * @param thirdPartName "QQ"/"WX"/"WB"
     */
    private void showUnbindDialog(String openId, String title, String thirdPartName, ApesSettingItemConfig config) {
        // The open id is captured when the dialog opens. Confirm sends open_id and third_party to
        // unbindUser, whose callback resets the row to unbound and redraws the list. The cancel
        // button has no listener.
        CustomAlertDialogUtils.showCustomAlertDialog(mContext,
                "提示", "是否要解除" + title + "绑定？", "取消", null, "确认",
                ((dialog, which) -> {
                    // 1. 解绑
                    HashMap<String, Object> params = Maps.newHashMap();
                    params.put("open_id", openId);
                    params.put("third_party", thirdPartName);
                    mPresenter.unbindUser(params, aBoolean -> {
                        // 2. 刷新
                        config.setHighlight("未绑定");
                        binding.settingsRecycler.getAdapter().notifyDataSetChanged();
                    });
                }), null, true).show();
    }

    /**
     * Called from each text row's create-view hook so all four rows share a white background, 15dp
     * side padding, a 14dp dark title and a 12dp grey label; the hint colour is set to the same
     * grey.
     */
    private void styleItemView(SettingItemBinding itemBinding) {
        itemBinding.getRoot().setVisibility(View.VISIBLE);
        itemBinding.getRoot().setBackgroundResource(R.color.color_ffffff);
        itemBinding.getRoot().setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        itemBinding.contentTV.setTextColor(getResources().getColor(R.color.color_323232));
        itemBinding.contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        itemBinding.highlightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        itemBinding.highlightTV.setTextColor(getResources().getColor(R.color.color_8d8d8d));
        itemBinding.highlightTV.setHintTextColor(getResources().getColor(R.color.color_8d8d8d));
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCallback(AccountEventType type, Object... args) {
        // A null type is ignored, and types other than the three cases below fall through the
        // switch with no effect.
        if (type == null) {
            return;
        }

        switch (type) {
            case LOGINFAILBYTHIRD:
                showMsg("登录失败!!!");
                break;
            case LOGINSUCCESSBYTHIRD:
                // 更新绑定状态
                updateBindState(args);
                break;
            case BINDTHIRDFAIL:
                showMsg("绑定手机失败!!!");
                break;
        }
    }

    /**
     * args[0] must be an AccountLoginThirdAppBean; missing, null or other args change nothing.
     * thirdParty must be exactly "QQ", "WX" or "WB". The highlight and the open id field, which
     * unbinding sends, are updated here.
     */
    private void updateBindState(Object[] args) {
        if (args == null || args.length <= 0 || args[0] == null) {
            return;
        }

        if (args[0] instanceof AccountLoginThirdAppBean) {
            AccountLoginThirdAppBean appBean = (AccountLoginThirdAppBean) args[0];
            String thirdParty = appBean.thirdParty; // 当前第三方类型，如QQ
            if ("QQ".equals(thirdParty)) {
                qqItem.setHighlight("已绑定");
                qqOpenId = appBean.openId;
            } else if ("WX".equals(thirdParty)) {
                wxItem.setHighlight("已绑定");
                wxOpenId = appBean.openId;
            } else if ("WB".equals(thirdParty)) {
                weiboItem.setHighlight("已绑定");
                weiboOpenId = appBean.openId;
            }
            // The list is redrawn for any AccountLoginThirdAppBean, even when thirdParty matched
            // none of the codes.
            binding.settingsRecycler.getAdapter().notifyDataSetChanged();
        }
    }

}
