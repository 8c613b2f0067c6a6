/*
 * Builds the settings page inside SettingActivity: a header with the signed-in user's name,
 * signature and avatar, a list of setting rows and a logout button. initView builds the row
 * configs and keeps the cache row so its size text can be changed later, and onResume rebinds the
 * header from the stored account each time the page shows. Row taps push a child fragment, open an
 * activity, or run an action: clearing the cache, rating the app, sharing or checking for updates.
 * Those actions return early while ProcessUtil reports processing, and messages reach the user as
 * short toasts through showMsg.
 */
package com.normero.imeiping.module.mine.setting;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ProfileSettingsBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.setting.fragment.AboutFragment;
import com.normero.imeiping.module.mine.setting.fragment.AccountSafeFragment;
import com.normero.imeiping.module.mine.setting.fragment.BlackListFragment;
import com.normero.imeiping.module.mine.setting.fragment.FeedbackFragment;
import com.normero.imeiping.module.mine.setting.fragment.MineMessageFragment;
import com.normero.imeiping.module.mine.setting.fragment.PeopleActivity;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.CacheUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.item.ApesDividerConfig;
import com.normero.lib.item.ApesSettingItemConfig;
import com.normero.lib.item.ApesSettingVH;
import com.normero.lib.item.ApesUIConfig;
import com.normero.lib.item.ItemConfigApplier;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.base.Strings;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

@ActivityFragmentInject(
        contentViewId = R.layout.setting_fragment
)
public final class SettingFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements  SettingContract.SettingView{

    /**
     * Set in initView and read by bindAccount, clearCache and shareToFriends, so those need
     * initView to have run first.
     */
    private ProfileSettingsBinding binding;

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view, so presenter results can reach showMsg.
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * Points at the cache row config created in buildItems; changing its highlight text and
     * notifying the adapter is how the shown cache size updates.
     */
    private ApesSettingItemConfig cacheItem;

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // The setting_fragment layout must bind to ProfileSettingsBinding, or this cast throws
        // ClassCastException.
        binding = (ProfileSettingsBinding) viewDataBinding;

        binding.topBar.titleText.setText("设置");
        binding.topBar.backButton.setOnClickListener((View v) -> pop());
        // Rows use ApesSettingVH with no footer; buildItems runs here and assigns cacheItem as a
        // side effect.
        binding.settingsRecycler.setItemView(ApesSettingVH.class).setFooterView(null).replaceData(buildItems());
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        binding.settingsRecycler.setNestedScrollingEnabled(false);

        binding.logoutButton.setOnClickListener(v -> {
            // Logs out with no account string and no listener, then closes this page.
            AppUtils.logoutAndLogin(v.getContext(),(String) null,(LoginListener) null);
            pop();
        });

        binding.avatarLayout.setOnClickListener((View v)->{
            openProfile();
        });

        // The list was just built, so cacheItem is set here; if measuring the cache throws, the
        // stack trace is printed and the row is left without the measured size.
        if(cacheItem != null){
            try {
                cacheItem.setHighlight(CacheUtil.getCacheSize(mContext));
                binding.settingsRecycler.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the account on every resume, so edits made on screens opened from here appear when
        // the user comes back.
        bindAccount(AccountInfoBean.getInstance(mContext));
    }

    private void bindAccount(final AccountInfoBean bean) {

        // The name falls back from user_name to nickName to account, each skipped when empty; e.g.
        // an empty user_name with nickName "Amy" shows Amy. Without a bean or user it shows an
        // empty string, and nullToEmpty covers a null account.
        binding.nameText.setText(
                Strings.nullToEmpty(
                        (bean != null && bean.getUser() != null)
                                ? TextUtils.isEmpty(bean.getUser().user_name)
                                ? (TextUtils.isEmpty(bean.getUser().nickName) ? bean.getUser().account : bean.getUser().nickName)
                                : bean.getUser().user_name
                                : ""
                )
        );

        // Shows the signature, or empty text when there is no user or the signature is null.
        binding.describeText.setText(
                Strings.nullToEmpty(
                        (bean != null && bean.getUser() != null)
                                ? bean.getUser().user_sign
                                : ""
                )
        );

        // With no user an empty URL is passed, and the default profile picture is given as both
        // placeholder and error image.
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, (bean != null && bean.getUser() != null)
                ? bean.getUser().user_img
                : "", R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, binding.avatarImage);
    }

    /**
     * True when at least one activity answers ACTION_VIEW for the URI; rateApp checks this first
     * because starting an intent that nothing handles throws ActivityNotFoundException.
     */
    public static boolean canHandleUri(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, 0);
        return infos.size() > 0;
    }

    /**
     * Runs when each setting row's view is created: white background, 15dp side padding and 14dp
     * text, with the title and value in different greys.
     */
    private void applyItemStyle(SettingItemBinding item) {
        item.getRoot().setVisibility(View.VISIBLE);
        item.getRoot().setBackgroundResource(R.color.color_ffffff);
        item.getRoot().setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        item.contentTV.setTextColor(getResources().getColor(R.color.color_323232));
        item.contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(float)14);
        item.highlightTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(float)14);
        item.highlightTV.setTextColor(getResources().getColor(R.color.color_666666));
        item.highlightTV.setHintTextColor(getResources().getColor(R.color.color_8d8d8d));
    }

    public static SettingFragment newInstance(){
        return new SettingFragment();
    }
    /**
     * Sets the row to 0M instead of measuring again after clearing, and needs cacheItem to be set,
     * which initView ensures.
     */
    private void clearCache() {
        CacheUtil.clearCache(mContext);
        showMsg("清除缓存成功!");
        cacheItem.setHighlight("0M");
        binding.settingsRecycler.getAdapter().notifyDataSetChanged();
    }
    private void openProfile() {
        // PeopleActivity is started as its own activity, unlike the other entries, which push
        // fragments with start.
        PeopleActivity.start(mContext);
    }
    private void openAccountSecurity() {
        start(AccountSafeFragment.newInstance());

    }
    private void openPushSettings() {
        start(MineMessageFragment.newInstance());
    }

    private void openBlackList() {
        start(BlackListFragment.newInstance());
    }

    private void requestClearCache() {
        // Like rateApp, shareToFriends and checkUpdate, this returns at once while ProcessUtil
        // reports processing.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        // From API 23 storage permission is granted at run time, so TedPermission asks first and
        // clears only when granted; a denial shows a toast. Older versions grant it at install and
        // clear straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            TedPermission t = new TedPermission(mContext);
            t.setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    showMsg("没有SD卡权限，无法清除缓存!");
                }

                @Override
                public void onPermissionGranted() {
                    clearCache();
                }
            }).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
        } else {
            clearCache();
        }
    }

    private void rateApp() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        // Builds a market details URI holding this app's package name as the id parameter.
        Uri uri = Uri.parse(String.format("market://details?id=%s",mContext.getPackageName()));
        if (canHandleUri(getActivity(), uri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }else{
            // With no store app on the device, a toast is shown instead of starting the intent.
            showMsg("无法打开应用市场");
        }
    }

    private void shareToFriends() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        // The header name comes from the last bindAccount call, so the share text uses the name
        // shown as of the last resume. The lambda wires the three buttons of the custom share
        // layout.
        ShareDialog.launch("分享注册", "http://app.example/", "您的好友" + binding.nameText.getText() + "邀请您使用爱美屏", "", mContext, null, R.layout.share_dialog,((view, dialog)->{

            //Weibo微博
            view.findViewById(R.id.weibo_share).setOnClickListener(v1 -> {
                // Shares through the dialog to Sina Weibo.
                dialog.shareMedia(SHARE_MEDIA.SINA);
            });

            // Copy Url 复制链接
            view.findViewById(R.id.copy_link_share).setOnClickListener((View v) -> {
                // Puts the link on the clipboard and confirms with a toast.
                ClipboardManager manager = (ClipboardManager)view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText("http://app.example/");
                Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            });

            //More... 展示更多
            view.findViewById(R.id.more_share).setOnClickListener((View v) -> {
                // Hands the link as plain text to the system chooser, so any app that accepts
                // ACTION_SEND can share it.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareText = "http://app.example/";
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                view.getContext().startActivity(Intent.createChooser(intent, "分享"));

            });
        }));

    }

    private void openFeedback() {
        start(FeedbackFragment.newInstance());
    }

    private void checkUpdate() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        showMsg("正在检查更新中,请稍候...");
        runUpdateCheck();
    }

    private void openAbout() {
        start(AboutFragment.newInstance());
    }

    private ArrayList<ApesUIConfig> buildItems() {

        // Four groups split by 15dp dividers, rows within a group by 1dp: account; push, blacklist
        // and cache; rate, share and feedback; update and about. Each row uses applyItemStyle and
        // the trailing arrow icon, and the cache row is cast back and stored in cacheItem as it is
        // added.
        return ItemConfigApplier.newBuilder()
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // Account Security
                .add(new ApesSettingItemConfig(0, "帐号与安全", R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener(
                        (item,itemConfig) -> openAccountSecurity()
                )

                )
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))

                // Push Settings
                .add(new ApesSettingItemConfig(0,
                        "消息推送",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> openPushSettings()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // BlackList
                .add(new ApesSettingItemConfig(0,
                        "黑名单管理",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> openBlackList()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // Clear Cache
                .add(cacheItem = (ApesSettingItemConfig) new ApesSettingItemConfig(0,
                "消除缓存",
                R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> requestClearCache())
        )
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))

                // Rate App
                .add(new ApesSettingItemConfig(0,
                        "给个好评",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> rateApp()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // Share With Friend
                .add(new ApesSettingItemConfig(0,
                        "分享给朋友",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> shareToFriends()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // Feedback
                .add(new ApesSettingItemConfig(0,
                        "意见反馈",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> openFeedback()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))

                // Update
                .add(new ApesSettingItemConfig(0,
                        "检查更新",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> checkUpdate()))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))

                // About
                .add(new ApesSettingItemConfig(0,
                        "关于",
                        R.drawable.ic_more_arrow).setOnCreateViewListener(this::applyItemStyle).setOnClickListener((item,itemConfig) -> openAbout()))

                .build();
    }

    private void runUpdateCheck() {
        // The strategy asks for the update dialog, the download dialog and automatic install after
        // download, all without conditions.
        UpdateBuilder.create().strategy(new UpdateStrategy() {
            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }

            @Override
            public boolean isShowUpdateDialog(Update update) {
                return true;
            }
        }).checkCB(new UpdateCheckCB() {

            @Override
            public void noUpdate() {
                // Only this outcome gives feedback after the check; the other callbacks do
                // nothing.
                showMsg("当前是最新版本!");
            }

            @Override
            public void hasUpdate(Update update) {

            }

            @Override
            public void onCheckError(Throwable t) {

            }

            @Override
            public void onUserCancel() {

            }

            @Override
            public void onCheckIgnore(Update update) {

            }

            @Override
            public void onCheckStart() {

            }
        }).check();

    }

    @Override
    public void showMsg(String s) {
        // Short toast on mContext; serves both this fragment's own messages and SettingView calls
        // from the presenter.
        Toast.makeText(mContext,s,Toast.LENGTH_SHORT).show();
    }
}
