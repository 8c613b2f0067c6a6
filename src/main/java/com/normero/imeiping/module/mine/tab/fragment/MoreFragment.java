/*
 * Shows a settings-style list of a user's profile details (birthday, constellation, region and
 * description) and, when another user is being viewed, a blacklist switch and a report entry.
 * initView reads "isOther" and "userID" from the arguments and builds the item configs, keeping a
 * reference to each item so bindAccountInfo can later rewrite their text and switch state and
 * redraw the list. The blacklist switch and the report entry both check for a login ticket first,
 * sending the user through AppUtils.logoutAndLogin when there is none. Each then goes through a
 * confirmation dialog before calling the presenter.
 */
package com.normero.imeiping.module.mine.tab.fragment;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.widget.ReportDialog;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.account.TicketBean;
import com.normero.lib.item.ApesDividerConfig;
import com.normero.lib.item.ApesSettingItemConfig;
import com.normero.lib.item.ApesSettingVH;
import com.normero.lib.item.ApesUIConfig;
import com.normero.lib.item.ItemConfigApplier;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.more_fragment)
public final class MoreFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView{

    /**
     * Null until initView; setBlackUser and bindAccountInfo use it to redraw the list.
     */
    private RecyclerBinding binding;
    /**
     * The item fields are assigned inside buildSettingItems; blackUserItem and reportItem stay
     * null unless isOther is true, which is why bindAccountInfo null-checks each one.
     */
    private ApesSettingItemConfig birthdayItem;
    private ApesSettingItemConfig constellationItem;
    private ApesSettingItemConfig regionItem;
    private ApesSettingItemConfig descriptionItem;
    private ApesSettingItemConfig blackUserItem;
    private ApesSettingItemConfig reportItem;
    /**
     * Replaced from the arguments in initView before the items are built.
     */
    private boolean isOther = false;
    /**
     * Null until bindAccountInfo runs; until then the getters below return their defaults, and
     * confirming a report does nothing.
     */
    private AccountInfoBean accountInfo;
    /**
     * The id sent to addBlacklist and removeBlacklist; a report instead takes the user id from
     * accountInfo.
     */
    private String userId;

    public static MoreFragment newInstance(boolean isOther, String userId) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        args.putBoolean("isOther", isOther);
        args.putString("userID",userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unboxes blackUser4me; a null bean, a null user or a null flag all give false.
     */
    private boolean isBlackUser(AccountInfoBean accountInfo){
        if(accountInfo != null &&
                accountInfo.getUser() != null &&
                accountInfo.getUser().blackUser4me != null)
                return accountInfo.getUser().blackUser4me;
        return false;
    }

    private String getBirthday(AccountInfoBean accountInfo){
        if(accountInfo != null &&
                accountInfo.getUser() != null)
            return Strings.nullToEmpty(accountInfo.getUser().birthday);
        return "";
    }

    private String getConstellation(AccountInfoBean accountInfo){
        if(accountInfo != null &&
                accountInfo.getUser() != null)
            return Strings.nullToEmpty(accountInfo.getUser().constellation);
        return "";
    }

    /**
     * Unlike the other getters, a missing account gives a fixed placeholder sentence instead of
     * "", but a loaded user with a null description still gives "".
     */
    private String getDescription(AccountInfoBean accountInfo) {
        if(accountInfo != null &&
                accountInfo.getUser() != null)
            return Strings.nullToEmpty(accountInfo.getUser().description);
        return "我什么也不想写";
    }

    private String getProvince(AccountInfoBean accountInfo){
        if(accountInfo != null &&
                accountInfo.getUser() != null)
            return Strings.nullToEmpty(accountInfo.getUser().province);
        return "";
    }

    private String getCity(AccountInfoBean accountInfo){
        if(accountInfo != null &&
                accountInfo.getUser() != null)
            return Strings.nullToEmpty(accountInfo.getUser().city);
        return "";
    }

    /**
     * Province and city are joined with no separator, e.g. province "A" and city "B" give "AB";
     * with both missing the result is "".
     */
    private String getRegion(AccountInfoBean accountInfo){
        String city = getCity(accountInfo);
        String province = getProvince(accountInfo);
        return Strings.nullToEmpty(province) + Strings.nullToEmpty(city);
    }

    /**
     * Runs after the checkbox listener has already stored the new state in the item: a checked
     * item asks for confirmation before adding to the blacklist, while an unchecked item is
     * removed at once. The first argument is sent as the "reason" value, and every caller here
     * passes "".
     */
    private void setBlackUser(String blackUserId4me, ApesSettingItemConfig apesSettingItemConfig){

        // While another operation is processing this returns at once, and the item is set back to
        // its previous checked value.
        if(ProcessUtil.isProcessing()) {
            // Flipping hasCheck undoes the value the checkbox listener wrote just before this
            // call.
            apesSettingItemConfig.setHasCheck(!apesSettingItemConfig.getHasCheck());
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }

        // Copies the switch state from blackUserItem into the stored AccountInfoBean and saves it,
        // so a later isBlackUser reads the new value from the saved account.
        Runnable runable = () -> {
            AccountInfoBean accountBean = AccountInfoBean.getInstance(mContext);
            if(accountBean != null && accountBean.getUser() != null){
                accountBean.getUser().blackUser4me = blackUserItem.getHasCheck();
                AccountInfoBean.updateAccountInfoBean(mContext, accountBean);
            }
        };

        if(blackUserItem.getHasCheck()){
            Dialog messageDialog = MessageDialog.createTwoButtonDialog(
                    mContext,
                    "加入黑名单",
                    "拉黑后对方将看不到您的内容，并且无法跟你有任何互动，确认加入黑名单么？",
                    "确认",
                    "取消",
                    new MessageDialog.OnTwoButtonListener(){
                        @Override
                        public void onOk() {
                            HashMap<String, String> params = Maps.newHashMap();
                            params.put("black_user_id", userId);
                            params.put("reason", blackUserId4me);
                            mPresenter.addBlacklist(params, null);
                            // The saved account is updated right after the request is sent with a
                            // null callback, so it follows the switch whatever the server replies.
                            runable.run();
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling leaves the item unchecked, putting the switch back to
                            // off.
                            apesSettingItemConfig.setHasCheck(false);
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    });

            messageDialog.show();
        }
        else
        {
            // Turning the switch off needs no dialog: the removal request and the saved-account
            // update happen straight away.
            mPresenter.removeBlacklist(userId, null);
            runable.run();
        }
    }

    /**
     * Gives an item the full screen width, a minimum height of 55dp and 10dp side and 15dp top and
     * bottom padding. applyItemStyle runs first because it sets zero vertical padding, which the
     * padding here must then override.
     */
    private void applyItemLayout(SettingItemBinding binding){
        applyItemStyle(binding);

        // Assumes the root already has layout params when the create listener runs.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.getRoot().setLayoutParams(layoutParams);
        binding.getRoot().setMinimumHeight(ScreenUtil.dip2px(55));
        binding.getRoot().setPadding(
                ScreenUtil.dip2px(10),
                ScreenUtil.dip2px(15),
                ScreenUtil.dip2px(10),
                ScreenUtil.dip2px(15));
    }

    /**
     * Shared styling for every item; the blacklist and report items use only this, so they keep
     * zero vertical padding and their own layout params.
     */
    private void applyItemStyle(SettingItemBinding binding){
        binding.getRoot().setVisibility(View.VISIBLE);
        // 可设置各项参数
        binding.getRoot().setBackgroundResource(R.color.color_ffffff);
        binding.getRoot().setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);

        binding.contentTV.setTextColor(getResources().getColor(R.color.color_8d8d8d));
        binding.contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        binding.highlightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.highlightTV.setTextColor(getResources().getColor(R.color.color_323232));
        binding.highlightTV.setHintTextColor(getResources().getColor(R.color.color_8d8d8d));

        binding.affiliateTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.affiliateTV.setTextColor(getResources().getColor(R.color.color_323232));
        binding.affiliateTV.setHintTextColor(getResources().getColor(R.color.color_8d8d8d));
        // Moves the affiliate text 50dp in from its left edge.
        binding.affiliateTV.setPadding(ScreenUtil.dip2px(50), 0, 0, 0);
    }

    /**
     * Builds the list in display order: a 15dp divider, birthday, a 1dp divider, constellation, a
     * 15dp divider, region, a 1dp divider and description. Each item is assigned to its field
     * inside the chain, so later updates reach the same objects the adapter shows. Values come
     * from accountInfo as it stands: if bindAccountInfo ran before initView its data is used here,
     * otherwise the defaults show until it runs.
     */
    private ArrayList<ApesUIConfig> buildSettingItems() {

        ItemConfigApplier.ConfigBuilder configBuilder = ItemConfigApplier.newBuilder()
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))
                .add(birthdayItem = new ApesSettingItemConfig(0, "生日", 0)
                        .setOnCreateViewListener((binding) -> applyItemLayout(binding))
                        .setAffiliate(getBirthday(accountInfo))
                )
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(constellationItem = new ApesSettingItemConfig(0, "星座", 0)
                        .setOnCreateViewListener((binding) -> applyItemLayout(binding))
                        .setAffiliate(getConstellation(accountInfo))
                )
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))
                .add(regionItem = new ApesSettingItemConfig(0,"地区", 0)
                        .setOnCreateViewListener((binding) -> applyItemLayout(binding))
                        .setAffiliate(getRegion(accountInfo))
                )
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(descriptionItem = new ApesSettingItemConfig(0,"描述", 0)
                        .setOnCreateViewListener((binding) -> applyItemLayout(binding))
                        .setAffiliate(getDescription(accountInfo))
                );

        //查看他人时，才能加入黑名单和举报
        if(isOther) {
            // Adds a 15dp divider, the blacklist switch, a 1dp divider and the report entry, only
            // for another user's profile.
            configBuilder.add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))
                    .add(blackUserItem = new ApesSettingItemConfig(0, "设置黑名单", 0)
                            .setOnCreateViewListener((binding) -> applyItemStyle(binding))
                            .setCheckResID(R.drawable.btn_switch_02)
                            .setHasCheck(isBlackUser(accountInfo))
                            .setOnCheckBoxClickListener((viewBinding, itemBean) -> {
                                // The checkbox state is stored in the item first, because
                                // setBlackUser and its dialog read hasCheck to decide between
                                // adding and removing.
                                itemBean.setHasCheck(viewBinding.checkBox.isChecked());
                                //获取账号信息
                                TicketBean ticketBean = TicketBean.getInstance(mContext);
                                // A missing ticket or an empty ticket string counts as logged out.
                                if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                                    AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                                        @Override
                                        public void onLoginStatus(boolean isLogin, String ticketBean) {
                                            if (isLogin) {
                                                // After a successful login the same switch action
                                                // carries on.
                                                setBlackUser("", itemBean);
                                            }else{
                                                // When login does not succeed, the checkbox is
                                                // toggled back and that state is stored in the item
                                                // again, leaving the switch as it was before the
                                                // tap.
                                                viewBinding.checkBox.setChecked(!viewBinding.checkBox.isChecked());
                                                itemBean.setHasCheck(viewBinding.checkBox.isChecked());
                                            }
                                        }
                                    });
                                } else {
                                    setBlackUser("", itemBean);
                                }
                            })
                    )
                    .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                    .add(reportItem = new ApesSettingItemConfig(0, "举报", 0)
                            .setOnCreateViewListener((binding) -> applyItemStyle(binding))
                            .setOnClickListener((binding, configItem) -> {
                                //获取账号信息
                                TicketBean ticketBean = TicketBean.getInstance(mContext);
                                if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                                    AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                                        @Override
                                        public void onLoginStatus(boolean isLogin, String ticketBean) {
                                            if (isLogin) {
                                                reportUser();
                                            }
                                        }
                                    });
                                } else {
                                    reportUser();
                                }

                            })
                    );
        }
        // The built list is what initView hands to the recycler through replaceData.
        return configBuilder.build();
    }

    /**
     * Returns at once while ProcessUtil.isProcessing() is true; otherwise it shows a reason
     * picker, then a confirmation dialog, and only then sends the report.
     */
    private void reportUser(){
        if(ProcessUtil.isProcessing())
            return;

        Dialog reportDialog = ReportDialog.createReportDialog(mContext, "取消", new ReportDialog.OnReportListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onReasonSelected(int reason) {
                Dialog messageDialog = MessageDialog.createTwoButtonDialog(mContext, "温馨提示", "是否确认举报", "确认", "取消", new MessageDialog.OnTwoButtonListener() {
                    @Override
                    public void onOk() {
                        // A report needs accountInfo with a loaded user, whose user_id is sent as
                        // "reported_user_id"; without one, confirming does nothing.
                        if(accountInfo == null || accountInfo.getUser() == null)
                            return;
                        HashMap<String,String> parmas = Maps.newHashMap();
                        parmas.put("suggest_type","REPORT");
                        parmas.put("reported_user_id",String.valueOf(accountInfo.getUser().user_id));
                        // Reason indexes 0 to 3 each map to one suggestion label; any other index
                        // still sends the report, just without a "suggestion" entry.
                        switch (reason) {
                            case 0:
                                //色情暴力
                                parmas.put("suggestion","色情暴力");
                                break;
                            case 1:
                                //广告营销
                                parmas.put("suggestion","广告营销");
                                break;
                            case 2:
                                //钓鱼欺诈
                                parmas.put("suggestion","钓鱼欺诈");
                                break;
                            case 3:
                                //其他
                                parmas.put("suggestion","其他");
                                break;
                        }

                        mPresenter.report(parmas,null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                messageDialog.show();
            }
        });

        reportDialog.show();
    }

    /**
     * Stores the bean for the report and later getter calls, rewrites whichever items exist and
     * redraws the list. If this runs before initView, every item field and the binding are still
     * null, so only the bean is kept and buildSettingItems reads it later.
     */
    public void bindAccountInfo(AccountInfoBean accountBean){
        this.accountInfo = accountBean;
        String birthday = getBirthday(accountBean);
        String constellation = getConstellation(accountBean);
        String description = getDescription(accountBean);

        if(birthdayItem != null)
            birthdayItem.setAffiliate(birthday);

        if(constellationItem != null)
            constellationItem.setAffiliate(constellation);

        if(descriptionItem != null)
            descriptionItem.setAffiliate(description);

        if(regionItem != null)
            regionItem.setAffiliate(getRegion(accountBean));

        // blackUserItem exists only for another user's profile, so the switch is refreshed only
        // there.
        if(blackUserItem != null)
            blackUserItem.setHasCheck(isBlackUser(accountBean));

        // Redraws so the changed item configs show on screen.
        if(binding != null && binding.recyclerView != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (RecyclerBinding) binding;
        // The arguments are read before buildSettingItems because isOther decides whether the
        // blacklist and report items are added.
        isOther = getArguments().getBoolean("isOther");
        userId = getArguments().getString("userID");
        this.binding.recyclerView.setItemView(ApesSettingVH.class)
                .setFooterView(null)
                .replaceData(buildSettingItems());
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
