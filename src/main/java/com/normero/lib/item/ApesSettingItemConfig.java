/*
 * Describes one setting row: its icon, texts, highlight, arrow and check drawables, function code,
 * image URLs and callbacks. ItemConfigApplier.applySettingItem reads this onto a
 * SettingItemBinding, both for a standalone ApesSettingItem and for list rows bound by
 * ApesSettingVH. Every setter returns the same instance, so a row is built in one chained
 * expression. The function constants add up by decimal digit: the ones digit is edit or noedit,
 * the tens is highlight, the hundreds is check and the thousands is arrow.
 */
package com.normero.lib.item;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.normero.lib.databinding.SettingItemBinding;

public class ApesSettingItemConfig extends ApesUIConfig {

    /**
     * NULL is also the value function holds when nothing sets it.
     */
    public static final int NULL = 0;
    public static final int EDIT = 1;
    public static final int NOEDIT = 2;
    public static final int HIGHLIGHT = 10;
    public static final int CHECK = 100;
    /**
     * Equals HIGHLIGHT plus CHECK, 10 + 100 = 110.
     */
    public static final int HIGHLIGHT_CHECK = 110;
    public static final int ARROW = 1000;
    /**
     * Equals ARROW plus EDIT, 1000 + 1 = 1001.
     */
    public static final int EDIT_ARROW = 1001;
    /**
     * Equals ARROW plus HIGHLIGHT, 1000 + 10 = 1010.
     */
    public static final int HIGHLIGHT_ARROW = 1010;

    @DrawableRes
    private int iconResID;
    private CharSequence content;
    private CharSequence describe;
    private CharSequence affiliate;
    private CharSequence highlight;
    @ColorInt
    private int affiliateColor = -1;
    @DrawableRes
    private int arrowResID;
    @DrawableRes
    private int checkResID;
    /**
     * Holds one of the constants above; ApesSettingItem derives it from its XML attribute.
     */
    private int function;
    private CharSequence contentHint;
    private CharSequence affiliateHint;
    private CharSequence editText;
    private CharSequence editHint;
    /**
     * A separate flag from the CHECK digit of function; the two are set independently.
     */
    private boolean hasCheck;
    @StyleRes
    private int arrowStyleRes;
    /**
     * The icon and arrow URLs go together with mIconImageListener and mArrowImageListener, whose
     * loadImage receives an ImageView and a URL.
     */
    private String iconUrl;
    private String arrowUrl;

    /**
     * The callbacks live on the config, so every binding this config is applied to gets the same
     * listeners.
     */
    private CreateViewListener mOnCreateViewListener;
    private ClickListener mOnClickListener;
    private ImageListener mIconImageListener;
    private ImageListener mArrowImageListener;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    private ClickListener mOnCheckBoxClickListener;

    /**
     * Rows built with this constructor are in ARROW mode, with an icon, a text and an arrow
     * drawable; everything else keeps its default.
     */
    public ApesSettingItemConfig(@DrawableRes int iconResID, CharSequence content, @DrawableRes int arrowResID) {
        this.iconResID = iconResID;
        this.content = content;
        this.function = ARROW;
        this.arrowResID = arrowResID;
    }

    /**
     * Leaves function NULL, affiliateColor -1, other ints 0 and every reference null.
     */
    public ApesSettingItemConfig(){

    }

    @DrawableRes
    public int getIconResID() {
        return iconResID;
    }

    public CharSequence getContent() {
        return content;
    }

    public CharSequence getDescribe() {
        return describe;
    }

    public CharSequence getAffiliate() {
        return affiliate;
    }

    public CharSequence getHighlight() {
        return highlight;
    }

    public int getAffiliateColor() {
        return affiliateColor;
    }

    @DrawableRes
    public int getArrowResID() {
        return arrowResID;
    }

    @DrawableRes
    public int getCheckResID() {
        return checkResID;
    }

    public int getFunction() {
        return function;
    }

    public CharSequence getContentHint() {
        return contentHint;
    }

    public CharSequence getAffiliateHint() {
        return affiliateHint;
    }

    public boolean getHasCheck() {
        return hasCheck;
    }

    public CharSequence getEditText() {
        return editText;
    }

    public CharSequence getEditHint() {
        return editHint;
    }

    public int getArrowStyleRes() {
        return arrowStyleRes;
    }

    public ClickListener getClickListener() {
        return mOnClickListener;
    }

    public ImageListener getIconImageListener() {
        return mIconImageListener;
    }

    public ImageListener getArrowImageListener() {
        return mArrowImageListener;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    public ClickListener getOnCheckBoxClickListener() {
        return mOnCheckBoxClickListener;
    }

    public CreateViewListener getOnCreateViewListener() {
        return mOnCreateViewListener;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getArrowUrl() {
        return arrowUrl;
    }

    /**
     * Setters below return this, so for example new
     * ApesSettingItemConfig().setContent(t).setFunction(ARROW).setOnClickListener(l) builds a row
     * in one expression.
     */
    public ApesSettingItemConfig setIconResID(@DrawableRes int iconResID) {
        this.iconResID = iconResID;
        return this;
    }

    public ApesSettingItemConfig setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public ApesSettingItemConfig setDescribe(CharSequence describe) {
        this.describe = describe;
        return this;
    }

    public ApesSettingItemConfig setAffiliate(CharSequence affiliate) {
        this.affiliate = affiliate;
        return this;
    }

    public ApesSettingItemConfig setHighlight(CharSequence highlight){
        this.highlight = highlight;
        return this;
    }

    public ApesSettingItemConfig setAffiliateColor(@ColorInt int affiliateColor) {
        this.affiliateColor = affiliateColor;
        return this;
    }

    public ApesSettingItemConfig setArrowResID(@DrawableRes int arrowResID) {
        this.arrowResID = arrowResID;
        return this;
    }

    public ApesSettingItemConfig setCheckResID(@DrawableRes int checkResID) {
        this.checkResID = checkResID;
        return this;
    }

    public ApesSettingItemConfig setFunction(int function) {
        this.function = function;
        return this;
    }

    public ApesSettingItemConfig setContentHint(CharSequence contentHint) {
        this.contentHint = contentHint;
        return this;
    }

    public ApesSettingItemConfig setAffiliateHint(CharSequence affiliateHint) {
        this.affiliateHint = affiliateHint;
        return this;
    }

    public ApesSettingItemConfig setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
        return this;
    }

    public ApesSettingItemConfig setEditText(CharSequence editText) {
        this.editText = editText;
        return this;
    }

    public ApesSettingItemConfig setEditHint(CharSequence editHint) {
        this.editHint = editHint;
        return this;
    }

    /**
     * Takes a style resource, such as the default arrow style that ApesSettingItem supplies.
     */
    public ApesSettingItemConfig setArrowStyleRes(int arrowStyleRes) {
        this.arrowStyleRes = arrowStyleRes;
        return this;
    }

    public ApesSettingItemConfig setOnClickListener(ClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    public ApesSettingItemConfig setIconImageListener(ImageListener mIconImageListener) {
        this.mIconImageListener = mIconImageListener;
        return this;
    }

    public ApesSettingItemConfig setArrowImageListener(ImageListener arrowImageListener) {
        this.mArrowImageListener = arrowImageListener;
        return this;
    }

    public ApesSettingItemConfig setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
        return this;
    }

    public ApesSettingItemConfig setOnCheckBoxClickListener(ClickListener onCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = onCheckBoxClickListener;
        return this;
    }

    public ApesSettingItemConfig setOnCreateViewListener(CreateViewListener onCreateViewListener) {
        this.mOnCreateViewListener = onCreateViewListener;
        return this;
    }

    public ApesSettingItemConfig setIconUrl(String url){
        this.iconUrl = url;
        return this;
    }

    public ApesSettingItemConfig setArrowUrl(String url){
        this.arrowUrl = url;
        return this;
    }

    /**
     * ApesSettingVH calls this on every bind, after the config has been applied, so changes made
     * to the binding here override what the applier set.
     */
    public interface CreateViewListener {
        void onCreateView(SettingItemBinding binding);
    }

    /**
     * Receives both the binding and the config, so a handler can read or change the row's state.
     */
    public interface ClickListener {
        void onClick(SettingItemBinding binding, ApesSettingItemConfig config);
    }

    /**
     * Lets the caller supply image loading, given the target ImageView and the URL held in this
     * config.
     */
    public interface ImageListener
    {
        void loadImage(ImageView iv, String url);
    }
}
