/*
 * Serves as the list view holder that shows ApesUIConfig items as three kinds of row. getViewType
 * chooses a layout from the item's class, and onBindViewHolder applies the matching config through
 * ItemConfigApplier. Divider and group-title configs get their own layouts, and anything else,
 * null included, gets the setting-item layout.
 */
package com.normero.lib.item;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.lib.R;
import com.normero.lib.databinding.ArrowItemBinding;
import com.normero.lib.databinding.SettingItemBinding;
import com.normero.lib.databinding.SingleViewBinding;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class ApesSettingVH extends BaseViewHolder<ApesUIConfig>
{
    public ApesSettingVH(Context context)
    {
        super(context);
    }

    @Override
    public int getViewType(ApesUIConfig data)
    {
        // The layout id itself serves as the view type, so each kind of row has one distinct type.
        if(data != null && data instanceof ApesDividerConfig){
            return R.layout.apes_divider;
        }else if(data != null && data instanceof ApesGroupTitleConfig){
            return R.layout.apes_group_title_item;
        }else{
            return R.layout.apes_setting_item;
        }
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, ApesUIConfig data)
    {
        // A row is bound only when the config class matches the binding type. Any other pair, such
        // as a plain ApesUIConfig on the setting layout, is left unbound without error.
        if(binding != null && data != null){
            if(data instanceof ApesSettingItemConfig && binding instanceof SettingItemBinding){
                ApesSettingItemConfig config = (ApesSettingItemConfig) data;
                SettingItemBinding viewBinding = (SettingItemBinding)binding;
                ItemConfigApplier.applySettingItem(viewBinding,config);
                // Runs after the applier, so the listener's changes to the row take effect last.
                if(config.getOnCreateViewListener() != null){
                    config.getOnCreateViewListener().onCreateView(viewBinding);
                }
            }else if(data instanceof ApesDividerConfig && binding instanceof SingleViewBinding){
                ItemConfigApplier.applyDivider((SingleViewBinding) binding,(ApesDividerConfig) data);
            }else if(data instanceof ApesGroupTitleConfig && binding instanceof ArrowItemBinding){
                ApesGroupTitleConfig config = (ApesGroupTitleConfig)data;
                ArrowItemBinding viewBinding = (ArrowItemBinding)binding;
                ItemConfigApplier.applyGroupTitle(viewBinding, config);
                // Each bind overwrites the stored reference, so the config points at the binding
                // it was most recently bound to.
                config.setViewBinding(viewBinding);
            }
        }
    }
}
