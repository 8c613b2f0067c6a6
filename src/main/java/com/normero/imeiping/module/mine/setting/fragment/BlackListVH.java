/*
 * Binds one blocked-user row: name, signature, circular avatar and an unblock button whose state
 * follows the bean's isRemove flag. Tapping the button opens a two-button confirmation dialog
 * naming the user; on OK it asks the attached SettingPresenter to unblock by user_id and marks the
 * bean removed in the callback.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AvatarItemBinding2;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.imeiping.module.mine.setting.bean.BlackListBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class BlackListVH extends BaseViewHolder<BlackListBean>
{
    public BlackListVH(final Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getViewType(final BlackListBean bean)
    {
        return R.layout.setting_blacklist_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, final BlackListBean bean)
    {
        if(binding == null)
            return;
        final AvatarItemBinding2 avatarItemBinding = (AvatarItemBinding2)binding;
        // Shows user_name, falling back to account when the name is empty; a null bean shows empty
        // text.
        avatarItemBinding.describe.setText(Strings.nullToEmpty(bean == null ? "":TextUtils.isEmpty(bean.user_name) ? bean.account : bean.user_name));
        // The signature line is set to GONE rather than left blank, so rows without a signature
        // collapse.
        if(bean != null && !TextUtils.isEmpty(bean.user_sign))
        {
            avatarItemBinding.name.setVisibility(View.VISIBLE);
            avatarItemBinding.name.setText(bean.user_sign);
        }
        else
            avatarItemBinding.name.setVisibility(View.GONE);
        GlideImageLoader.getInstance().displayCircleNetImage(mContext,(bean == null ? "":bean.user_img), R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, avatarItemBinding.avatar);
        // Selected and disabled once removed, so an unblocked row cannot send a second request; a
        // null bean leaves the button unselected and disabled.
        avatarItemBinding.removeBtn.setSelected(bean != null && bean.isRemove);
        avatarItemBinding.removeBtn.setEnabled(bean!= null && !bean.isRemove);
        avatarItemBinding.removeBtn.setOnClickListener(v -> {
            MessageDialog.createTwoButtonDialog(mContext, "温馨提示", "是否确定将【"+bean.user_name+"】移除黑名单", "确定", "取消", new MessageDialog.OnTwoButtonListener() {
                @Override
                public void onOk() {
                    BasePresenter presenter = getPresenter();
                    // Only a SettingPresenter offers removeBlackList2; with any other presenter,
                    // or none, OK does nothing.
                    if(presenter != null && presenter instanceof SettingPresenter && bean != null){
                        ((SettingPresenter) getPresenter()).removeBlackList2(bean.user_id, base -> {
                            // Only the flag changes here; the button reflects it the next time
                            // this row is bound.
                            bean.isRemove = true;
                        });
                    }
                }

                @Override
                public void onCancel() {
                }
            }).show();

        });

    }
}
