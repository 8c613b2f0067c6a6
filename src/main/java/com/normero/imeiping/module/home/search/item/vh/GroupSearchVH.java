/*
 * Binds one group search result into a list row. It loads the image, fills in the name, the price
 * or a free label, and the download count, and opens GroupDetailActivity with the item on tap.
 */
package com.normero.imeiping.module.home.search.item.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppMoneyItemBinding;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.home.search.item.bean.GroupSearchPicBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class GroupSearchVH extends BaseViewHolder<GroupSearchPicBean> {

    public GroupSearchVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(GroupSearchPicBean item) {
        // The layout id is returned as the view type, so every group row shares one type.
        return R.layout.icon_main_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, GroupSearchPicBean item) {
        // A null binding means there is no view to fill, so nothing is bound.
        if (viewDataBinding == null) {
            return;
        }
        AppMoneyItemBinding binding = (AppMoneyItemBinding) viewDataBinding;
        // A null item loads an empty url, and the same placeholder logo is shown while loading and
        // on failure.
        GlideImageLoader.getInstance().displayNetImage(mContext, item == null ? "" : item.url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.image);
        binding.nameText.setText(item.name);
        // Shows the free label when is_free is "y" in either case or price is exactly "0.00". For
        // example, "Y" gives the label, while a price of "0" or "0.0" is shown as written.
        if ((!TextUtils.isEmpty(item.is_free) && TextUtils.equals(item.is_free.toLowerCase(), "y")) || (!TextUtils.isEmpty(item.price) && item.price.equals("0.00"))) {
            binding.moneyText.setText("免费");
        } else {
            binding.moneyText.setText(item.price);
        }
        // downNum is converted with String.valueOf rather than passed to setText directly.
        binding.downCount.setText(String.valueOf(item.downNum));

        binding.getRoot().setOnClickListener((view)->{
            GroupDetailActivity.start(mContext,item);
        });


    }
}
