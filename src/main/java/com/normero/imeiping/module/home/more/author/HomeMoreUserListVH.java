/*
 * Binds one user row: name, signature and round avatar from a HomeMoreUserBean, with a click that
 * opens that user's MineActivity.
 */
package com.normero.imeiping.module.home.more.author;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AvatarItemBinding;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class HomeMoreUserListVH extends BaseViewHolder<HomeMoreUserBean> {

	public HomeMoreUserListVH(Context mContext) {
		super(mContext);
	}

	@Override
	public int getViewType(HomeMoreUserBean item) {
		// Every item uses the same layout, so the list has a single view type.
		return R.layout.home_more_user_item;
	}

	@Override
	public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, HomeMoreUserBean bean) {
		if (viewDataBinding == null)
			return;

		AvatarItemBinding binding = (AvatarItemBinding) viewDataBinding;
		// The name falls back to account when user_name is empty; a null bean gives an empty name,
		// signature and avatar URL.
		binding.nameText.setText(Strings.nullToEmpty(bean == null ? "" : TextUtils.isEmpty(bean.user_name) ? bean.account : bean.user_name));
		binding.describeText.setText(bean == null || TextUtils.isEmpty(bean.user_sign) ? "" : bean.user_sign);
		GlideImageLoader.getInstance()
				.displayCircleNetImage(mContext, bean == null ? "" : bean.user_img, R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, binding.avatarImage);

		binding.getRoot().setOnClickListener(v -> {
			// Rows without a bean or a user_id ignore taps instead of opening a profile with no
			// id.
			if (bean == null || TextUtils.isEmpty(bean.user_id))
				return;
			MineActivity.start(v.getContext(), bean.user_id);
		});
	}
}
