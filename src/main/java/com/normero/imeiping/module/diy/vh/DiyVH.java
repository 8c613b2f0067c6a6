/*
 * Binds one DiyPicBean to a grid cell: its picture is loaded top-cropped to a size computed from
 * the screen width, the poster's avatar is loaded as a circle with a default picture, and the
 * poster's name is set. Tapping the user area opens that user's page, and tapping the cell opens
 * the picture's group detail.
 */
package com.normero.imeiping.module.diy.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserItemBinding;
import com.normero.imeiping.module.diy.bean.DiyPicBean;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.glide.transform.GlideCropTransformation;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class DiyVH extends BaseViewHolder<DiyPicBean> {

    /**
     * The 120-pixel defaults are overwritten in the constructor.
     */
    private int imageWidth = 120;
    private int imageHeight = 120;

    public DiyVH(Context context) {
        super(context);
        // Three cells share the width left after 38 dp: if dip2px(38) gives 114 on a 1080-pixel
        // screen, each image is (1080 - 114) / 3 = 322 pixels wide.
        imageWidth = (ScreenUtil.screenWidth - ScreenUtil.dip2px(38)) / 3;
        imageHeight = ScreenUtil.dip2px(197);
    }

    @Override
    public int getViewType(DiyPicBean model) {
        // Every item uses the same layout, whatever the model holds.
        return R.layout.diy_main_search_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding databinding, int parentPosition, DiyPicBean model) {
        // A null binding skips binding entirely.
        if(databinding == null) return;
        UserItemBinding viewDatabinding = (UserItemBinding) databinding;
        // A null model loads an empty URL, and the same null-to-empty rule applies to avatar, name
        // and user id below.
        GlideProxy.getInstance(viewDatabinding.image).setZipViewMaxSize(ScreenUtil.dip2px(200)).cropEnable(imageWidth, imageHeight, GlideCropTransformation.CropType.TOP).loadNetImage(model == null ? "" : model.url);
        GlideProxy.getInstance(viewDatabinding.userHead).setDefaultDrawableId(R.drawable.personal_profile_pic_default).setFailureDrawableId(R.drawable.personal_profile_pic_default).circleCrop().loadNetImage(model == null ? "" : model.user.user_img);
        viewDatabinding.name.setText(model == null ? "" : Strings.nullToEmpty(model.user.user_name));
        viewDatabinding.userLayout.setOnClickListener(view-> MineActivity.start(mContext,model == null ? "" : String.valueOf(model.user.user_id)));

        // A null model clears the cell's click listener, so only cells with data open the detail
        // screen.
        viewDatabinding.getRoot().setOnClickListener(model == null ? null : view -> GroupDetailActivity.start(mContext, model));
    }
}
