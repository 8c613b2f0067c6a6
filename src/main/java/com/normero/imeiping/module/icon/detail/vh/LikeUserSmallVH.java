/*
 * Binds a small circular avatar for a user who liked the icon. It sets only the image and adds no
 * tap handler.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageCellBinding;
import com.normero.imeiping.module.icon.detail.bean.LikeUserBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class LikeUserSmallVH extends BaseViewHolder<LikeUserBean>{
    public LikeUserSmallVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(LikeUserBean baseViewModel) {
        return R.layout.like_user_small_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, LikeUserBean bean) {
        if(binding == null){
            return;
        }
        ImageCellBinding b = (ImageCellBinding)binding;
        // user_img is read directly, so the bean must be non-null. The default profile picture is
        // given for both drawable slots.
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, bean.user_img, R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, b.image);
    }
}
