/*
 * Binds one IconRankBean into the same search-item layout and binding as the search holder. It
 * uses the same image, download-count, price and tap-to-detail rules, but the name falls back to
 * an empty string when the bean or its name is null.
 */
package com.normero.imeiping.module.icon.main.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppMoneyItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.main.bean.IconRankBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class IconRankVH extends BaseViewHolder<IconRankBean> {
    public IconRankVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(IconRankBean vo) {
        return R.layout.icon_main_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, IconRankBean data) {
        if (binding == null) {
            return;
        }
        AppMoneyItemBinding moneyItemBinding = (AppMoneyItemBinding) binding;
        GlideImageLoader.getInstance().displayNetImage(mContext, data == null ? "" : data.url, R.drawable.placehold_logo, R.drawable.placehold_logo, moneyItemBinding.image);
        moneyItemBinding.nameText.setText(data==null?"": Strings.nullToEmpty(data.name));
        // A missing count shows "0"; otherwise the number's string form is shown.
        moneyItemBinding.downCount.setText(data == null || data.downNum == null ? "0" : String.valueOf(data.downNum));
        // The free label is used for is_free "y" (any case) or a price of exactly "0.00"; any
        // other price text is shown unchanged.
        if (!TextUtils.isEmpty(data.is_free) && "y".equals(data.is_free.toLowerCase())
                || !TextUtils.isEmpty(data.price) && data.price.equals("0.00")){
            moneyItemBinding.moneyText.setText("免费");
        } else {
            moneyItemBinding.moneyText.setText(data.price);
        }
        // Tapping passes the rank bean to GroupDetailActivity.start.
        moneyItemBinding.getRoot().setOnClickListener(v -> GroupDetailActivity.start(mContext, data));
    }
}
