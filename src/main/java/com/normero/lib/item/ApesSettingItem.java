/*
 * Provides a LinearLayout that inflates the setting-item layout into itself. It reads its XML
 * attributes into an ApesSettingItemConfig and hands both to ItemConfigApplier.applySettingItem,
 * which is the same applier ApesSettingVH uses for list rows. Both constructors run
 * initAttributes, so the row is fully built when construction ends.
 */
package com.normero.lib.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.lib.R;
import com.normero.lib.databinding.SettingItemBinding;

public class ApesSettingItem extends LinearLayout
{
    public ApesSettingItem(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public ApesSettingItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        SettingItemBinding dataBinding;
        // In layout preview (edit mode) the layout is inflated detached. Its root is given the tag
        // that data binding uses to find the binding class, it is bound by hand, and only then is
        // it added to this view.
        if (!isInEditMode()) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.apes_setting_item, this, true);
        } else {
            View view = inflate(context, R.layout.apes_setting_item, null);
            view.setTag("layout/apes_setting_item_0");
            dataBinding = DataBindingUtil.bind(view);
            addView(view);
        }
        ApesSettingItemConfig config = new ApesSettingItemConfig();
        // With no attributes the default config is still applied: function NULL, zero resource ids
        // and null texts.
        if(attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.apes_setting_item);
            // A missing icon or arrow resource is read as -1.
            config.setIconResID(ta.getResourceId(R.styleable.apes_setting_item_iconResID,-1));
            config.setContent(ta.getString(R.styleable.apes_setting_item_content));
            config.setDescribe(ta.getString(R.styleable.apes_setting_item_describe));
            config.setAffiliate(ta.getString(R.styleable.apes_setting_item_affiliate));
            config.setHighlight(ta.getString(R.styleable.apes_setting_item_highlight));
            config.setArrowResID(ta.getResourceId(R.styleable.apes_setting_item_arrowResID,-1));
            // Maps the XML function value to a config constant; any value not listed, and 0,
            // leaves NULL. For example, 11 gives HIGHLIGHT, 101 gives CHECK, 1101 gives
            // EDIT_ARROW, 1111 gives HIGHLIGHT_ARROW and 111 gives HIGHLIGHT_CHECK.
            int function = ta.getInt(R.styleable.apes_setting_item_function,0);
            int newFunction = 0;
            if(function == 0){
            }else if(function == 1){
                newFunction = ApesSettingItemConfig.EDIT;
            }else if(function == 2){
                newFunction = ApesSettingItemConfig.NOEDIT;
            }else if(function == 10 || function == 11){
                newFunction = ApesSettingItemConfig.HIGHLIGHT;
            }else if(function == 100 || function == 101){
                newFunction = ApesSettingItemConfig.CHECK;
            }else if(function == 1000){
                newFunction = ApesSettingItemConfig.ARROW;
            }else if(function == 1001 || function == 1101){
                newFunction = ApesSettingItemConfig.EDIT_ARROW;
            }else if(function == 1010 || function == 1110 || function == 1111 || function == 1011){
                newFunction = ApesSettingItemConfig.HIGHLIGHT_ARROW;
            }else if(function == 110 || function == 111){
                newFunction = ApesSettingItemConfig.HIGHLIGHT_CHECK;
            }
            config.setFunction(newFunction);
            // When the attribute is absent, the arrow falls back to the library's
            // apes_setting_item_arrow_icon style.
            config.setArrowStyleRes(ta.getResourceId(R.styleable.apes_setting_item_arrowStyleRes,R.style.apes_setting_item_arrow_icon));
            // Recycle only after every read, because the TypedArray must not be used once it is
            // recycled.
            ta.recycle();
        }
        ItemConfigApplier.applySettingItem(dataBinding,config);
    }
}
