/*
 * Shows and edits the signed-in user's profile: avatar, cover image, nickname, signature, sex,
 * birthday, constellation, region and description. Edits go into the fields below and into the
 * setting-item configs whose text the list shows, and they set dirty. loadUserInfo fills the
 * fields from the cached AccountInfoBean, then builds the list from them. save() sends the fields
 * and image paths through the presenter, writes the returned user back to the cache and closes the
 * page. Pickers and dialogs update a field and its item, then refresh the adapter; signature and
 * description come back through onActivityResult.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserInfoBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.imeiping.module.utils.CropImgUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.imeiping.module.widget.cityselect.CitySelectFragment;
import com.normero.imeiping.module.widget.picker.DatePicker;
import com.normero.imeiping.module.widget.picker.PickerConfig;
import com.normero.imeiping.module.widget.picker.StringPicker;
import com.normero.imeiping.module.widget.picker.WheelView;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.item.ApesDividerConfig;
import com.normero.lib.item.ApesSettingItemConfig;
import com.normero.lib.item.ApesSettingVH;
import com.normero.lib.item.ApesUIConfig;
import com.normero.lib.item.ItemConfigApplier;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.photo_picker.PhotoPickerUtils;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements the settings view contract so the presenter can report messages through showMsg; the
 * injected layout supplies the top bar, avatar and cover areas and the item list bound in
 * initView.
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_people_fragment)
public class PersonalInfoFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {
    /**
     * Set by every edit and cleared only by a finished save or by confirming the leave dialog;
     * onBackPressedSupport reads it to decide whether to warn.
     */
    private boolean dirty;//资料是否脏数据

    /**
     * Assigned in initView before any click handler can run; every handler uses it to reach the
     * list adapter and image views.
     */
    private UserInfoBinding binding;
    /**
     * Either a remote URL from the cached profile or a local file path from the photo picker or
     * cropper; save() passes it to the presenter alongside the params.
     */
    private String userImg;
    /**
     * Same two kinds of value as userImg, for the cover image.
     */
    private String coverUrl;
    /**
     * Never null after loadUserInfo; save() refuses to run while it is empty.
     */
    private String nickname;
    private String signature;
    /**
     * Holds the label the sex picker returned, or the profile's getSexName() text, not a code.
     */
    private String sex;
    private String birthday;
    private String constellation;//星座
    private String description;
    private String province;
    private String city;
    /**
     * Kept as text because the save params map is String to String; loadUserInfo converts the
     * profile ids with String.valueOf.
     */
    private String provinceId;
    private String cityId;
    /**
     * Held so onActivityResult can change the signature and description items after the list is
     * built; null until buildItems runs.
     */
    private ApesSettingItemConfig signatureItem;
    /**
     * Held so the birthday picker can rewrite the constellation item's text when a date is chosen.
     */
    private ApesSettingItemConfig constellationItem;
    private ApesSettingItemConfig descriptionItem;


    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    protected void initPresenter() {
        // Links presenter, this view and the model; it must run before save(), which calls
        // mPresenter.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        binding = (UserInfoBinding) viewBinding;
        // Turns the top bar's right text view into the save button: white text on btn_bg, no
        // padding, 10dp right margin and a fixed 50x29dp size.
        binding.topBar.titleTV.setText("");
        binding.topBar.backBtn.setOnClickListener(v -> pop());
        binding.topBar.rightTV.setText("");
        binding.topBar.rightTV.setTextColor(getResources().getColor(R.color.white));
        binding.topBar.rightTV.setBackgroundResource(R.drawable.btn_bg);
        binding.topBar.rightTV.setPadding(0, 0, 0, 0);
        // The cast assumes the top bar puts rightTV inside a FrameLayout; the margin only takes
        // effect once the params are set back.
        FrameLayout.LayoutParams save_mLayoutParams = (FrameLayout.LayoutParams) binding.topBar.rightTV.getLayoutParams();
        save_mLayoutParams.setMargins(0, 0, DensityUtil.dp2px(10), 0);
        binding.topBar.rightTV.setLayoutParams(save_mLayoutParams);

        binding.topBar.rightTV.setWidth(DensityUtil.dp2px(50));
        binding.topBar.rightTV.setHeight(DensityUtil.dp2px(29));
        binding.topBar.rightTV.setVisibility(View.VISIBLE);
        binding.topBar.rightTV.setOnClickListener(view -> save());
        // Every row is rendered by ApesSettingVH, with no footer.
        binding.recyclerView.setItemView(ApesSettingVH.class)
                .setFooterView(null);
        binding.avatarLayout.setOnClickListener(v -> pickAvatar());
        binding.coverLayout.setOnClickListener(v -> pickCover());
        // Runs last, because it builds the list items and needs the recycler view configured
        // above.
        loadUserInfo(AccountInfoBean.getInstance(mContext));
    }

    private void onDescriptionClick(ApesSettingItemConfig config) {
        // Opens the text editor with a 60-character argument and request value 2;
        // onActivityResult's case 2 takes the result for the description.
        DescriptionActivity.start(mContext, 60, "", description, "您会怎么描述自己呢？", 2);
    }

    private void onCityClick(ApesSettingItemConfig config) {
        // The listener receives the province as name then id, and the ids array as city name then
        // city id; missing or short arrays give empty strings instead of throwing.
        start(CitySelectFragment.newInstance().setSelectListener((province, ids, pcas) -> {
            PersonalInfoFragment.this.province = province != null && province.length > 0 ? province[0] : "";
            provinceId = province != null && province.length > 1 ? province[1] : "";
            city = ids != null && ids.length > 0 ? ids[0] : "";
            cityId = ids != null && ids.length > 1 ? ids[1] : "";
            // The row shows province and city joined with no separator, so a null half adds
            // nothing.
            config.setAffiliate(Strings.nullToEmpty(PersonalInfoFragment.this.province) + Strings.nullToEmpty(PersonalInfoFragment.this.city));
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            dirty = true;
        }));
    }

    private void onConstellationClick(ApesSettingItemConfig config) {
        showConstellationPicker(config);
    }

    private void onBirthdayClick(ApesSettingItemConfig config) {
        showBirthdayPicker(config);
    }

    private void pickCover() {
        // Ignores the tap while another operation is in progress.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        // Asks for one image; the callback gets a list of paths and only the first is used.
        PhotoPickerUtils.getInstance(mContext).onPhotoPicker(1, true, false, false, null, camera -> {
            if (camera == null || camera.isEmpty() || TextUtils.isEmpty(camera.get(0))) {
                return;
            }
            // Stored before cropping so that a failed crop still leaves the picked file in
            // coverUrl.
            coverUrl = camera.get(0);
            int width = ScreenUtil.screenWidth;
            CropImgUtils.CropConfig cropConfig = new CropImgUtils.CropConfig();
            // Cover crops keep a 750:630 aspect and are capped at the screen width on both sides;
            // on a 1080px screen the output is at most 1080 wide, so about 907 high.
            cropConfig.ratioX = 750;
            cropConfig.ratioY = 630;
            cropConfig.maxWidth = width;
            cropConfig.maxHeight = width;
            CropImgUtils.start2(mContext, Uri.fromFile(new File(coverUrl)), cropConfig, new CropImgUtils.CropCallback() {
                @Override
                public void onSuccess(Uri outputUri) {
                    // An empty or missing output path keeps the uncropped file.
                    if (outputUri != null) {
                        String path = outputUri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            coverUrl = path;
                        }
                    }
                    // Only a finished crop marks the page dirty.
                    showCover(coverUrl);
                    dirty = true;
                }

                @Override
                public void onError(Throwable e) {
                    // On crop failure the uncropped image is shown, coverUrl still points at it,
                    // and dirty is left as it was.
                    showMsg("");
                    showCover(coverUrl);
                }
            });
        });
    }

    private void pickAvatar() {
        if (ProcessUtil.isProcessing()) {
            return;
        }
        PhotoPickerUtils.getInstance(mContext).onPhotoPicker(1, true, false, false, null, camera -> {
            if (camera == null || camera.isEmpty() || TextUtils.isEmpty(camera.get(0))) {
                return;
            }
            userImg = camera.get(0);
            // Avatar crops are square and capped at 50dp per side, the size of the circle it is
            // drawn in.
            int avatarSize = ScreenUtil.dip2px(50);
            CropImgUtils.CropConfig cropConfig = new CropImgUtils.CropConfig();
            cropConfig.ratioX = 1;
            cropConfig.ratioY = 1;
            cropConfig.maxWidth = avatarSize;
            cropConfig.maxHeight = avatarSize;
            CropImgUtils.start2(mContext, Uri.fromFile(new File(userImg)), cropConfig, new CropImgUtils.CropCallback() {
                @Override
                public void onSuccess(Uri outputUri) {
                    if (outputUri != null) {
                        String path = outputUri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            // Same fallback as the cover: with no usable cropped path the picked
                            // file stays in userImg.
                            userImg = path;
                        }
                    }
                    showAvatar(userImg);
                    dirty = true;
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the uncropped file stays in userImg and is displayed, without
                    // setting dirty.
                    showMsg("");
                    showAvatar(userImg);
                }
            });
        });
    }

    private void save() {
        // A second tap while a request is in flight returns here, so one save runs at a time.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        HashMap<String, String> params = Maps.newHashMap();
        // Checked before any other field; the rest may be empty strings and are sent as they are.
        if (TextUtils.isEmpty(nickname)) {
            showMsg("请输入您的昵称!");
            return;
        }
        // The nickname goes under two keys, nickName and user_name.
        params.put("nickName", nickname);
        params.put("user_name", nickname);
        params.put("", "".equals(sex) ? "male" : "".equals(sex) ? "female" : "other");
        params.put("user_sign", signature);
        params.put("birthday", birthday);
        params.put("constellation", constellation);
        params.put("description", description);
        params.put("province", province);
        params.put("province_id", provinceId);
        params.put("city", city);
        params.put("city_id", cityId);
        params.put("cover_url", "");
        // The image paths travel apart from the text params; the callback runs when the update
        // finishes.
        mPresenter.updateUserInfo(params, userImg,coverUrl, userInfo -> {
            // A null result skips the cache update, but dirty is still cleared and the page still
            // closes below.
            if (userInfo != null) {
                AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
                if (accountInfoBean == null) {
                    accountInfoBean = new AccountInfoBean();
                }
                // The returned user replaces the cached one, so the fan and follow counts are
                // first copied from the cached user to keep them.
                userInfo.countOfFans = accountInfoBean.getUser().countOfFans;
                userInfo.countOfFocus = accountInfoBean.getUser().countOfFocus;
                accountInfoBean.setUser(userInfo);
                // Keeps userImg on the server's value instead of the local cropped path.
                userImg = userInfo.user_img;
                AccountInfoBean.updateAccountInfoBean(mContext, accountInfoBean);
            }
            dirty = false;
            pop();
        });
    }

    private void loadUserInfo(AccountInfoBean accountInfoBean) {
        // Each field falls back to an empty string when the bean or its user is missing, so later
        // code can call length() and equals on them.
        userImg = accountInfoBean != null && accountInfoBean.getUser() != null ? accountInfoBean.getUser().user_img : "";
        coverUrl = accountInfoBean != null && accountInfoBean.getUser() != null ? accountInfoBean.getUser().cover_url : "";
        // The nickname comes from user_name, or from account when user_name is empty; nullToEmpty
        // then covers a null account.
        nickname = accountInfoBean != null && accountInfoBean.getUser() != null ? TextUtils.isEmpty(accountInfoBean.getUser().user_name) ? accountInfoBean.getUser().account : accountInfoBean.getUser().user_name : "";
        nickname = Strings.nullToEmpty(nickname);
        signature = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().user_sign) : "";
        sex = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().getSexName()) : "";
        birthday = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().birthday) : "";
        constellation = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().constellation) : "";
        description = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().description) : "";
        city = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().city) : "";
        province = accountInfoBean != null && accountInfoBean.getUser() != null ? Strings.nullToEmpty(accountInfoBean.getUser().province) : "";
        // String.valueOf is used for the ids, not nullToEmpty, so they always hold the text form
        // of the profile values.
        cityId = accountInfoBean != null && accountInfoBean.getUser() != null ? String.valueOf(accountInfoBean.getUser().city_id) : "";
        provinceId = accountInfoBean != null && accountInfoBean.getUser() != null ? String.valueOf(accountInfoBean.getUser().province_id) : "";
        // buildItems reads the fields just set and assigns the held item configs, so it must
        // follow the assignments.
        binding.recyclerView.replaceData(buildItems());
        showAvatar(userImg);
        showCover(coverUrl);
    }

    private void showAvatar(String userImg) {
        // Falls back to the default picture unless the value is an http or https URL or a path to
        // an existing file; for example an empty string or a deleted crop file gives the default.
        if (TextUtils.isEmpty(userImg) || (!URLUtil.isHttpsUrl(userImg) && !URLUtil.isHttpUrl(userImg) && !new File(userImg).isFile())) {
            binding.avatarIV.setImageResource(R.drawable.personal_profile_pic_default);
            return;
        }
        // Loads through Glide as a circle, with the same default picture as placeholder and on
        // failure.
        GlideProxy.getInstance(binding.avatarIV)
                .circleCrop()
                .setDefaultDrawableId(R.drawable.personal_profile_pic_default)
                .setFailureDrawableId(R.drawable.personal_profile_pic_default)
                .loadNetImage(userImg);
    }

    private void showCover(String userImg) {
        // Hands loading to GlideImageLoader with personal_title_pic as both placeholder and error
        // image; unlike showAvatar it does no URL or file check first.
        GlideImageLoader.getInstance().displayNetImage(mContext, userImg, R.drawable.personal_title_pic, R.drawable.personal_title_pic, binding.coverIV);
    }

    /**
     * Runs through each item's OnCreateViewListener, so every row shares this white background,
     * 15dp side padding and 14sp text; the affiliate text, which holds the value, gets a 50dp left
     * inset.
     */
    private void styleSettingItem(SettingItemBinding binding) {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.getRoot().setBackgroundResource(R.color.color_ffffff);
        binding.getRoot().setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        binding.contentTV.setTextColor(getResources().getColor(R.color.color_8d8d8d));
        binding.contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.affiliateTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.affiliateTV.setTextColor(getResources().getColor(R.color.color_323232));
        binding.affiliateTV.setHintTextColor(getResources().getColor(R.color.color_8d8d8d));
        binding.affiliateTV.setPadding(ScreenUtil.dip2px(50), 0, ScreenUtil.dip2px(15), 0);
    }

    private ArrayList<ApesUIConfig> buildItems() {
        // Builds the rows in a fixed order: nickname, signature, sex, birthday, constellation,
        // region and description. 1dp dividers separate rows and 15dp dividers start the list and
        // split the constellation row from the region row.
        return ItemConfigApplier.newBuilder()
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))
                .add(new ApesSettingItemConfig(0, "", 0)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliate(nickname)
                        .setAffiliateHint("填写您的昵称吧")
                        .setOnClickListener((itemVb, config) -> onNicknameClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(signatureItem = new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliateHint("填写您的个性签名吧")
                        .setAffiliate(signature)
                        .setOnClickListener((itemVb, config) -> onSignatureClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliate(sex)
                        .setAffiliateHint("设置您的性别")
                        .setOnClickListener((itemVb, config) -> onSexClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliateHint("设置您的生日")
                        .setAffiliate(birthday)
                        .setOnClickListener((itemVb, config) -> onBirthdayClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(constellationItem = new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliateHint("设置您的星座")
                        .setAffiliate(constellation)
                        .setOnClickListener((itemVb, config) -> onConstellationClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(15)))
                .add(new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliateHint("")
                        .setAffiliate(Strings.nullToEmpty(province) + Strings.nullToEmpty(city))
                        .setOnClickListener((itemVb, config) -> onCityClick(config)))
                .add(new ApesDividerConfig().setHight(ScreenUtil.dip2px(1)))
                .add(descriptionItem = new ApesSettingItemConfig(0, "",
                        R.drawable.ic_more_arrow)
                        .setOnCreateViewListener(itemVb -> styleSettingItem(itemVb))
                        .setAffiliateHint("您会怎么描述自己呢？")
                        .setAffiliate(TextUtils.isEmpty(description) ? "" : description.length() < 13 ? description : description.substring(0, 13) + "...")
                        .setOnClickListener((itemVb, config) -> onDescriptionClick(config)))
                .build();
    }


    /**
     * Reads the item's affiliate text, which the edit dialog was given, back into nickname on
     * confirm; cancel leaves everything as it was.
     */
    private void onNicknameClick(ApesSettingItemConfig config) {
        showEditDialog("修改您的昵称", config, new MessageDialog.OnEditConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(ApesSettingItemConfig config) {
                PersonalInfoFragment.this.nickname = config.getAffiliate().toString();
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
            }
        });
    }


    private void onSignatureClick(ApesSettingItemConfig config) {
        // Opens the editor with 30 as its length argument and request value 1, which
        // onActivityResult's case 1 handles.
        DescriptionActivity.start(mContext, 30, "", signature, "填写您的个性签名吧", 1);
    }

    private void showEditDialog(String title, ApesSettingItemConfig config, MessageDialog.OnEditConfirmListener listener) {
        // The dialog gets the item config itself, which is why onConfirm in onNicknameClick reads
        // the text from config.
        MessageDialog.createEditDialog(mContext, title, config, "", "", listener).show();
    }

    private void onSexClick(ApesSettingItemConfig config) {
        showSexPicker(config);
    }

    /**
     * 配置Picker
     *
     * @param picker
     */
    private void configurePicker(PickerConfig picker) {
        // Shared styling for every picker here: white window with picker_bg, no cancel button, a
        // transparent 20dp top bar, thin e5e5e5 divider lines and dark selected text over grey
        // unselected text.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("");
        picker.setBackgroundColor(getResources().getColor(R.color.color_ffffff));/*窗体颜色*/
        picker.setBackgroundResource(R.drawable.picker_bg);
        picker.setContentPadding(ScreenUtil.dip2px(20), ScreenUtil.dip2px(10), ScreenUtil.dip2px(20), ScreenUtil.dip2px(10));
        // Hidden by default; showSexPicker turns cancel back on after calling this method.
        picker.setCancelVisible(false);
        picker.setTopBackgroundColor(getResources().getColor(android.R.color.transparent));/*顶部按钮栏*/
        picker.setTopHeight(ScreenUtil.dip2px(20));
        picker.setTopLineColor(getResources().getColor(android.R.color.transparent));/*分割线*/
        picker.setTopLineHeight(ScreenUtil.dip2px(1));
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(getResources().getColor(R.color.color_323232));
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(getResources().getColor(R.color.color_323232));
        picker.setSubmitTextSize(16);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle(); /*刻度线*/
        wheelViewStyle.setLineColor(getResources().getColor(R.color.color_e5e5e5));/*刻度线*/
        wheelViewStyle.setLineWidth(1.0F);  /*宽度*/
        picker.setDividerConfig(wheelViewStyle);

        picker.setUseWeight(true);
        picker.setTextColor(getResources().getColor(R.color.color_323232), getResources().getColor(R.color.color_8d8d8d));/*选中区域*/
        picker.setLabelTextColor(getResources().getColor(R.color.color_323232));
    }

    /**
     * 初始化StringPicker控件
     */
    public void showSexPicker(ApesSettingItemConfig config) {
        // The three-option wheel is styled through the shared method before its own settings, so
        // the later setCancelVisible(true) wins.
        final StringPicker picker = new StringPicker(_mActivity, new String[]{"", "", ""});
        /*样式设置*/
        configurePicker(picker);

        picker.setCancelVisible(true);
        // The starting index comes from the row's current text; text that matches neither test
        // starts at index 1.
        if ("".equals(config.getAffiliate().toString())) {
            picker.setSelectedIndex(0);
        } else if ("".equals(config.getAffiliate().toString())) {
            picker.setSelectedIndex(2);
        } else {
            picker.setSelectedIndex(1);
        }

        picker.setOnItemPickListener(new StringPicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, String item) {
                KLog.v("index=" + index + ", item=" + item);
                // The chosen label goes to both the row and the sex field, which save() sends.
                config.setAffiliate(item);
                sex = item;
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
            }
        });
        picker.show();
    }

    /**
     * 初始化DatePicker控件
     */
    public void showBirthdayPicker(ApesSettingItemConfig config) {
        final DatePicker picker = new DatePicker(_mActivity);
        /*样式设置*/
        configurePicker(picker);

        picker.setCycleDisable(true);
        picker.setTextPadding(ScreenUtil.dip2px(10));
        // Dates are limited to 1970-01-01 through 2010-01-01.
        picker.setRangeEnd(2010, 1, 1);
        picker.setRangeStart(1970, 1, 1);
        if (config == null) {
            picker.setSelectedItem(1990, 1, 1);
        } else {
            try {
                // Expects the row text as year-month-day joined by "-", so "1988-5-3" selects
                // 1988, 5, 3; an empty or malformed text throws and falls back to 1990-01-01.
                String[] split = config.getAffiliate().toString().split("-");
                picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            } catch (Exception e) {
                e.printStackTrace();
                picker.setSelectedItem(1990, 1, 1);
            }
        }
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored in the same dash-joined form that the parse above reads, so reopening the
                // picker starts from the saved date.
                birthday = year + "-" + month + "-" + day;
                KLog.v(birthday);
                config.setAffiliate(birthday);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
                // Each month splits at one day: days up to the limit take the first value and
                // later days the second. For month 3, day 15 is at most 20 and takes the first;
                // day 25 is at least 21 and takes the second.
                switch (Integer.parseInt(month)) {
                    case 1:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 19) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 20) {
                            constellationItem.setAffiliate("");
                        } else {
                            // Only a day of zero or less reaches this, and it returns before
                            // constellation is copied below.
                            return;
                        }
                        break;
                    case 2:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 18) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 19) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 3:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 20) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 21) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 4:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 19) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 20) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 5:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 20) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 21) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 6:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 21) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 22) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 7:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 22) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 23) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 8:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 22) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 23) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 9:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 22) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 23) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 10:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 23) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 24) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 11:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 22) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 23) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                    case 12:
                        if (Integer.parseInt(day) > 0 && Integer.parseInt(day) <= 21) {
                            constellationItem.setAffiliate("");
                        } else if (Integer.parseInt(day) >= 22) {
                            constellationItem.setAffiliate("");
                        } else {
                            return;
                        }
                        break;
                }
                // Copies the derived text into the field that save() sends, so picking a birthday
                // also changes the constellation that is saved.
                constellation = constellationItem.getAffiliate().toString();
            }
        });
        // While the wheels turn, the title shows the moving wheel's value together with the other
        // two current selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String item) {
                picker.setTitleText(item + "" + picker.getSelectedMonth() + "" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                picker.setTitleText(picker.getSelectedYear() + "" + item + "" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String item) {
                picker.setTitleText(picker.getSelectedYear() + "" + picker.getSelectedMonth() + "" + item);
            }
        });
        picker.show();
    }

    public void showConstellationPicker(ApesSettingItemConfig config) {
        // Twelve fixed options; unlike the sex picker this wheel does not read the row's current
        // text.
        final StringPicker picker = new StringPicker(_mActivity, new String[]{"", "", "", "", "", "", "", "", "", "", "", ""});
        /*样式设置*/
        configurePicker(picker);

        // Always opens at index 7, whatever constellation is stored.
        picker.setSelectedIndex(7);

        picker.setOnItemPickListener(new StringPicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, String item) {
                KLog.v("index=" + index + ", item=" + item);
                // The choice overwrites any value the birthday picker derived; the later of the
                // two actions wins.
                constellation = item;
                config.setAffiliate(item);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
            }
        });
        picker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as one that was cancelled, changes nothing.
        if (data == null) {
            return;
        }
        // The result codes match the last argument given to DescriptionActivity.start: 1 from
        // onSignatureClick, 2 from onDescriptionClick.
        switch (resultCode) {
            case 1://资料编辑
                // The full text is kept in the field for save(); only the row shows a shortened
                // form.
                signature = data.getStringExtra("item_config");
                // Texts longer than 13 characters show their first 13 plus "..."; exactly 13 show
                // in full.
                if (signature.length() > 13) {
                    signatureItem.setAffiliate(signature.substring(0, 13) + "...");
                } else {
                    signatureItem.setAffiliate(signature);
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
                break;
            case 2://资料编辑
                // The full description goes to the field for saving, and the row gets the same
                // 13-character cut as the signature.
                description = data.getStringExtra("item_config");
                if (description.length() > 13) {
                    descriptionItem.setAffiliate(description.substring(0, 13) + "...");
                } else {
                    descriptionItem.setAffiliate(description);
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                dirty = true;
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // With unsaved edits, the back press opens a confirm dialog and returns true so the
        // fragment stays open.
        if (dirty) {
            MessageDialog.createTwoButtonDialog(mContext, "", "资料未保存，是否退出资料编辑页面？", "", "", new MessageDialog.OnTwoButtonListener() {
                @Override
                public void onOk() {
                    // Clears dirty before pop() so the close doesn't trigger this prompt again.
                    dirty = false;
                    pop();
                }

                @Override
                public void onCancel() {

                }
            }).show();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void showMsg(String msg) {
        // Presenter messages and local checks such as the empty-nickname check show as short
        // toasts.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
