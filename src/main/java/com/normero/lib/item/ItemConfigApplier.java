/*
 * Applies configuration objects to inflated item layouts: a divider strip, a group title row, and
 * a clickable setting row. applySettingItem is the main path. It installs the row's click
 * listener, then runs a fixed chain of private helpers that all read the same config, and each
 * helper switches one area of the row between VISIBLE and GONE and fills it. Several helpers touch
 * the same views (input, highlight, check box, arrow), so the helper that runs later decides the
 * final visibility. Every public apply method returns early on a null binding or config.
 * ConfigBuilder collects configs into a list for callers.
 */
package com.normero.lib.item;

import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normero.lib.R;
import com.normero.lib.databinding.ArrowItemBinding;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.databinding.SingleViewBinding;

import java.util.ArrayList;

/**
 * 根据UIConfig填充不同的ItemView
 */
public class ItemConfigApplier {

    /**
     * Each call returns a new builder with its own empty list.
     */
    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    /**
     * 设置分割线
     */
    public static void applyDivider(SingleViewBinding binding, ApesDividerConfig config) {
        if(binding == null) return;
        if(config == null) return;

        // A color is applied only when it is not zero; zero leaves the current background
        // untouched.
        if(config.getColor() != 0) {
            binding.getRoot().setBackgroundColor(config.getColor());
        }

        // The root's existing params are read, edited and written back, so any field the config
        // leaves alone keeps its value; width and height change only for values above zero.
        ViewGroup.LayoutParams lps = binding.getRoot().getLayoutParams();
        if(config.getWidth() > 0) {
            lps.width = config.getWidth();
        }
        if(config.getHight() > 0) {
            lps.height = config.getHight();
        }
        // Each margin is replaced only when the config value is above -1, so -1 keeps the current
        // margin while 0 clears it. Example: marginLeft -1 and marginTop 0 on params with margins
        // (8,8,8,8) give (8,0,8,8). Params of any other type keep their margins.
        if(lps instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams realLps = (LinearLayout.LayoutParams) lps;
            realLps.setMargins(
                    config.getMarginLeft() > -1 ? config.getMarginLeft() : realLps.leftMargin,
                    config.getMarginTop() > -1 ? config.getMarginTop() : realLps.topMargin,
                    config.getMarginRight() > -1 ? config.getMarginRight() : realLps.rightMargin,
                    config.getMarginBottom() > -1 ? config.getMarginBottom() : realLps.bottomMargin
            );
        } else if(lps instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams realLps = (RelativeLayout.LayoutParams) lps;
            realLps.setMargins(
                    config.getMarginLeft() > -1 ? config.getMarginLeft() : realLps.leftMargin,
                    config.getMarginTop() > -1 ? config.getMarginTop() : realLps.topMargin,
                    config.getMarginRight() > -1 ? config.getMarginRight() : realLps.rightMargin,
                    config.getMarginBottom() > -1 ? config.getMarginBottom() : realLps.bottomMargin
            );
        } else if(lps instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams realLps = (RecyclerView.LayoutParams) lps;
            realLps.setMargins(
                    config.getMarginLeft() > -1 ? config.getMarginLeft() : realLps.leftMargin,
                    config.getMarginTop() > -1 ? config.getMarginTop() : realLps.topMargin,
                    config.getMarginRight() > -1 ? config.getMarginRight() : realLps.rightMargin,
                    config.getMarginBottom() > -1 ? config.getMarginBottom() : realLps.bottomMargin
            );
        }
        // Setting the params again makes the view request a new layout, so the changed size and
        // margins take effect.
        binding.getRoot().setLayoutParams(lps);
    }

    /**
    * 设置不带点击事件的一般title
    */
    public static void applyGroupTitle(ArrowItemBinding binding, ApesGroupTitleConfig config) {
        if(binding == null) return;
        if(config == null) return;

        // A null or empty title or highlight becomes "", so a reused row never keeps text from an
        // earlier config.
        binding.titleNameTV.setText(TextUtils.isEmpty(config.getTitleName()) ? "" : config.getTitleName());
        binding.highlightTV.setText(TextUtils.isEmpty(config.getHighlight()) ? "" : config.getHighlight());
        // The arrow shows only for a positive resource id; zero or a negative id hides it.
        binding.arrowIV.setVisibility(config.getArrowResID() > 0 ? View.VISIBLE : View.GONE);
        binding.arrowIV.setImageResource(config.getArrowResID() > 0 ? config.getArrowResID() : 0);
    }

    /**
     * 设置可点击的设置条目
     */
    public static void applySettingItem(final SettingItemBinding binding, final ApesSettingItemConfig config) {
        if(binding == null) return;
        if(config == null) return;

        // With no listener in the config, the root gets a null listener. The anonymous listener
        // reads config.getClickListener() at click time and passes both the binding and the
        // config, so the handler can update the same row.
        binding.getRoot().setOnClickListener(config.getClickListener() == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(config != null && config.getClickListener() != null) {
                    config.getClickListener().onClick(binding, config);
                }
            }
        });

        // The order matters. applyFunction sets visibility on inputET, highlightTV, checkBox and
        // arrowIV, and applyHighlight, applyCheckBox and applyArrow run afterwards and overwrite
        // the last three. Moving applyFunction after them would change what is shown.
        applyIcon(binding, config);
        applyContentVisibility(binding, config);
        applyContentAndHint(binding, config);
        applyDescribe(binding, config);
        applyAffiliate(binding, config);
        applyFunction(binding, config);
        applyHighlight(binding, config);
        applyEditText(binding, config);
        applyCheckBox(binding, config);
        applyArrow(binding, config);
    }

    /**
     * 设置图标
     */
    private static void applyIcon(SettingItemBinding binding, ApesSettingItemConfig config) {
        // A URL is used only when an image listener is also set; otherwise the resource id is
        // tried. Example: a URL set with no listener and iconResID 0 gives a hidden icon.
        if(!TextUtils.isEmpty(config.getIconUrl()) && config.getIconImageListener() != null) {
            binding.iconIV.setVisibility(View.VISIBLE);
            config.getIconImageListener().loadImage(binding.iconIV, config.getIconUrl());
        } else if (config.getIconResID() > 0){
            binding.iconIV.setVisibility(View.VISIBLE);
            binding.iconIV.setImageResource(config.getIconResID());
        } else {
            binding.iconIV.setVisibility(View.GONE);
        }
    }

    /**
     * title下一级显示的内容
     */
    private static void applyContentVisibility(SettingItemBinding binding, ApesSettingItemConfig config) {
        // Content and describe count when non-null, even if empty, while the hint must be
        // non-empty; the layout is hidden only when none of the three applies.
        binding.contentLayout.setVisibility((config.getContent() != null || config.getDescribe() != null || !TextUtils.isEmpty(config.getContentHint())) ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置contentTV的描述
     */
    private static void applyContentAndHint(SettingItemBinding binding, ApesSettingItemConfig config) {
        // A non-null content shows the view even when it is an empty string, and with empty text
        // the hint set below is displayed in its place.
        if(config.getContent() != null || !TextUtils.isEmpty(config.getContentHint())) {
            binding.contentTV.setVisibility(View.VISIBLE);
            binding.contentTV.setText(config.getContent());
            binding.contentTV.setHint(config.getContentHint());
        } else {
            binding.contentTV.setVisibility(View.GONE);
        }
    }

    /**
     * 设置describeTV的描述
     */
    private static void applyDescribe(SettingItemBinding binding, ApesSettingItemConfig config) {
        // describeTV is shown for any non-null value, an empty one included.
        if(config.getDescribe() != null) {
            binding.describeTV.setVisibility(View.VISIBLE);
            binding.describeTV.setText(config.getDescribe());
        } else {
            binding.describeTV.setVisibility(View.GONE);
        }
    }

    /**
     * 副文本显示
     */
    private static void applyAffiliate(SettingItemBinding binding, ApesSettingItemConfig config) {
        if(config.getAffiliate() != null || !TextUtils.isEmpty(config.getAffiliateHint())) {
            binding.affiliateTV.setVisibility(View.VISIBLE);
            binding.affiliateTV.setText(config.getAffiliate());
            // -1 keeps the view's current text color; since -1 is also the int value of opaque
            // white (0xFFFFFFFF), that color cannot be chosen here.
            if(config.getAffiliateColor() != -1) {
                binding.affiliateTV.setTextColor(config.getAffiliateColor());
            }
            binding.affiliateTV.setHint(config.getAffiliateHint());
        } else {
            binding.affiliateTV.setVisibility(View.GONE);
        }
    }

    /**
     * 设置功能区域显示
     */
    private static void applyFunction(SettingItemBinding binding, ApesSettingItemConfig config) {
        // Function code 0 hides the whole function area and skips the per-view switching below.
        // Any other code switches each view by whether the code is in a fixed set. Example: 1001
        // shows inputET (enabled) and arrowIV and hides checkBox; 2 shows inputET disabled.
        if(config.getFunction() == 0) {
            binding.functionLayout.setVisibility(View.GONE);
            return;
        }
        binding.functionLayout.setVisibility(View.VISIBLE);

        binding.inputET.setVisibility(config.getFunction() == 1 || config.getFunction() == 2 || config.getFunction() == 1001 ? View.VISIBLE : View.GONE);
        binding.inputET.setEnabled(config.getFunction() != 2);
        // highlightTV ends VISIBLE for every code that reaches this line; applyHighlight then sets
        // its final visibility from the highlight text.
        binding.highlightTV.setVisibility(config.getFunction() == 10 || config.getFunction() == 1010 || config.getFunction() == 0 ? View.VISIBLE : View.VISIBLE);
        binding.checkBox.setVisibility(config.getFunction() == 100 || config.getFunction() == 110 ? View.VISIBLE : View.GONE);
        binding.arrowIV.setVisibility(config.getFunction() == 1000 || config.getFunction() == 1001 || config.getFunction() == 1010 ? View.VISIBLE : View.GONE);
    }

    /**
     * 副文本显示，高亮设置
     */
    private static void applyHighlight(SettingItemBinding binding, ApesSettingItemConfig config) {
        if(config.getHighlight() == null) {
            binding.highlightTV.setVisibility(View.GONE);
        } else {
            binding.highlightTV.setVisibility(View.VISIBLE);
            binding.highlightTV.setText(config.getHighlight());
        }
    }

    /**
     * 设置可编辑区域
     */
    private static void applyEditText(SettingItemBinding binding, ApesSettingItemConfig config) {
        // A null or empty hint or text becomes "", which clears values left on a reused row.
        binding.inputET.setHint(TextUtils.isEmpty(config.getEditHint()) ? "" : config.getEditHint());
        binding.inputET.setText(TextUtils.isEmpty(config.getEditText()) ? "" : config.getEditText());
    }

    /**
     * 设置 选择 box 类型item
     */
    private static void applyCheckBox(final SettingItemBinding binding, final ApesSettingItemConfig config) {
        // A positive check drawable id shows the box; zero or a negative id hides it.
        if(config.getCheckResID() <= 0) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setButtonDrawable(config.getCheckResID()); //当是资源id时，可用此方式
            // The change listener is removed before setChecked, so restoring the config's state
            // fires no listener, whether a stale one from a reused row or the config's own; the
            // config's listener is attached only afterwards.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(config.getHasCheck());
            binding.checkBox.setOnCheckedChangeListener(config.getOnCheckedChangeListener());
            // CompoundButton toggles its state before it calls this click listener, so the change
            // listener has already run by the time this one is called.
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(config.getOnCheckBoxClickListener() != null) {
                        config.getOnCheckBoxClickListener().onClick(binding, config);
                    }
                }
            });
        }
    }

    /**
     * 设置右箭头
     */
    private static void applyArrow(SettingItemBinding binding, ApesSettingItemConfig config) {
        // Same URL-first, then resource-id priority as applyIcon.
        if(!TextUtils.isEmpty(config.getArrowUrl()) && config.getArrowImageListener() != null) {
            binding.arrowIV.setVisibility(View.VISIBLE);
            config.getArrowImageListener().loadImage(binding.arrowIV, config.getArrowUrl());
        } else if (config.getArrowResID() > 0){
            binding.arrowIV.setVisibility(View.VISIBLE);
            binding.arrowIV.setImageResource(config.getArrowResID());

            // The style's layout_width and layout_height, read as pixel sizes, replace the arrow's
            // size, and an attribute missing from the style yields 0. The values are copied out
            // before the TypedArray is recycled. This runs only in the resource branch, never for
            // URL arrows.
            if(config.getArrowStyleRes() > 0) {
                TypedArray arr = binding.arrowIV.getContext().obtainStyledAttributes(config.getArrowStyleRes(), R.styleable.apes_setting_item_arrow);
                ViewGroup.LayoutParams lps = binding.arrowIV.getLayoutParams();
                lps.width = arr.getDimensionPixelSize(R.styleable.apes_setting_item_arrow_android_layout_width, 0);
                lps.height = arr.getDimensionPixelSize(R.styleable.apes_setting_item_arrow_android_layout_height, 0);
                arr.recycle();

                binding.arrowIV.setLayoutParams(lps);
            }

        } else {
            binding.arrowIV.setVisibility(View.GONE);
        }
    }

    /**
     * Collects configs in insertion order.
     */
    public static class ConfigBuilder {
        private ArrayList<ApesUIConfig> items = new ArrayList<>();


        public ConfigBuilder add(@NonNull ApesUIConfig config) {
            items.add(config);
            return this;
        }

        /**
         * Returns the builder's own list, not a copy: configs added after build() also appear in a
         * list already returned, and each build() call returns the same instance.
         */
        public ArrayList<ApesUIConfig> build() {
            if(items == null) {
                items = new ArrayList<>();
            }

            return items;
        }
    }
}
