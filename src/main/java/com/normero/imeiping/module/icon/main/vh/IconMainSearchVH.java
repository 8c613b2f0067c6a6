/*
 * Binds one IconItemBean into a search result row. It loads the icon image, shows the name, the
 * download count and either the price or the free label, and opens the group detail screen when
 * the row is tapped.
 */
package com.normero.imeiping.module.icon.main.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppMoneyItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.main.bean.IconItemBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class IconMainSearchVH extends BaseViewHolder<IconItemBean> {
    public IconMainSearchVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(IconItemBean vo) {
        return R.layout.icon_main_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, IconItemBean data) {
        if (binding == null) {
            return;
        }
        // The cast relies on the layout from getViewType producing an AppMoneyItemBinding. Any
        // other binding class would throw ClassCastException here.
        AppMoneyItemBinding moneyItemBinding = (AppMoneyItemBinding) binding;
        // A null bean gives an empty URL. The placeholder drawable is passed as both the loading
        // image and the error image.
        GlideImageLoader.getInstance().displayNetImage(mContext, data == null ? "" : data.url, R.drawable.placehold_logo, R.drawable.placehold_logo, moneyItemBinding.image);

        moneyItemBinding.nameText.setText(data.name);
        moneyItemBinding.downCount.setText(data == null || data.downNum == null ? "0" : String.valueOf(data.downNum));
        // The free label is shown when is_free is "y" in any letter case, or when the price string
        // is exactly "0.00". For example, is_free "Y" shows the label, while a price of "0.0" is
        // shown as it stands.
        if (!TextUtils.isEmpty(data.is_free) && "y".equals(data.is_free.toLowerCase())
                || !TextUtils.isEmpty(data.price) && data.price.equals("0.00")){
            moneyItemBinding.moneyText.setText("免费");
        } else {
            moneyItemBinding.moneyText.setText(data.price);
        }
        // The whole bean is handed to the detail screen on tap.
        moneyItemBinding.getRoot().setOnClickListener(v -> GroupDetailActivity.start(mContext, data));
    }
}
