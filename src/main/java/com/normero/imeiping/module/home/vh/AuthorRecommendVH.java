/*
 * Binds a recommended-author card: loads the user's avatar as a circular image and opens that
 * user's MineActivity page when tapped.
 */
package com.normero.imeiping.module.home.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageCardBinding;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

public class AuthorRecommendVH extends BaseViewHolder<UserBean> {

    public AuthorRecommendVH(Context context) {
        super(context);
    }

    /**
     * 创建视图类型，即根据数据设置item的布局ID
     *
     * @param model
     * @return 布局ID
     */
    @Override
    public int getViewType(UserBean model) {
        return R.layout.home_author_layout;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final UserBean dataObj) {
        if (binding == null) {
            return;
        }
        ImageCardBinding imageBinding = (ImageCardBinding) binding;
        if (dataObj != null) {
            // The default profile picture serves as both the placeholder and the error image; with
            // a null user nothing is loaded into the image view.
            GlideImageLoader.getInstance().displayCircleNetImage(mContext, dataObj.user_img,
                    R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, imageBinding.image);
        }
        // The listener is set to null when there is no user or the user id is empty, so such a
        // card does nothing on tap instead of starting MineActivity without an id.
        binding.getRoot().setOnClickListener(null == dataObj || TextUtils.isEmpty(dataObj.user_id) ?
                null : (view)-> MineActivity.start(view.getContext(), dataObj.user_id) );
    }
}
