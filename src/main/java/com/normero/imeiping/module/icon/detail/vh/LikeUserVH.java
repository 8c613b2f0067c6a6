/*
 * Binds one row of a like ranking: circular avatar, user name and signature from a
 * LikeUserRankBean. A tap opens that user's MineActivity page.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserInfoItemBinding;
import com.normero.imeiping.module.icon.detail.bean.LikeUserRankBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class LikeUserVH extends BaseViewHolder<LikeUserRankBean> {
    public LikeUserVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(LikeUserRankBean baseViewModel) {
        return R.layout.like_user_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, LikeUserRankBean bean) {
        if(binding == null){
            return;
        }
        UserInfoItemBinding b = (UserInfoItemBinding)binding;
        // A null bean or a null user_img becomes an empty url, which leaves the default profile
        // picture in place.
        GlideImageLoader.getInstance().displayCircleNetImage(
                mContext,
                (bean==null || bean.user_img==null)?"":bean.user_img,
                R.drawable.personal_profile_pic_default,
                R.drawable.personal_profile_pic_default,
                b.userHeadImage);

        // The name, the signature and the tap target read the bean without a null check, so
        // callers must pass a non-null bean.
        b.userNameText.setText(bean.user_name);
        b.signatureText.setText(bean.user_sign);
        b.getRoot().setOnClickListener(v -> MineActivity.start(mContext, bean.user_id));
    }
}
