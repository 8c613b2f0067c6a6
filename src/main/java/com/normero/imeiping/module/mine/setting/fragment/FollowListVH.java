/*
 * Binds one new-follower notification: the follower's name and circular avatar, plus a relative
 * time taken from the message's create string. Tapping the row opens the follower's profile page.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.TimeUserItemBinding;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

import java.util.Date;

public class FollowListVH extends BaseViewHolder<SysMsgListBean>
{

    public FollowListVH(final Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getViewType(final SysMsgListBean bean)
    {
        return R.layout.setting_followlist_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, final SysMsgListBean bean)
    {
        if(binding == null)
            return;
        final TimeUserItemBinding timeUserItemBinding2 = (TimeUserItemBinding)binding;
        // A missing bean, trigger user or name shows empty text; the avatar loader then gets an
        // empty url, with the default profile picture as placeholder and error image.
        timeUserItemBinding2.nameText.setText(Strings.nullToEmpty(bean == null|| bean.triggerUser == null ? "":Strings.nullToEmpty(bean.triggerUser.user_name)));
        GlideImageLoader.getInstance().displayCircleNetImage(mContext,(bean == null|| bean.triggerUser == null ? "":bean.triggerUser.user_img), R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, timeUserItemBinding2.avatarImage);
        if(bean != null && bean.message != null)
        {
            // Same fallback as the other message rows: a parsed create time becomes relative text,
            // otherwise the raw string is shown, or empty text when it is null.
            Date date = AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", bean.message.create);
            String timeFormat = Strings.nullToEmpty(date != null ? (AppUtils.formatTimeAgo(mContext, date.getTime())==null ? Strings.nullToEmpty(bean.message.create) : AppUtils.formatTimeAgo(mContext, date.getTime())):bean.message.create);
            timeUserItemBinding2.timeText.setText(timeFormat);
        }
        timeUserItemBinding2.getRoot().setOnClickListener(v->{
            // The tap is ignored when there is no trigger user to open.
            if(bean == null || bean.triggerUser == null)
                return;
            MineActivity.start(v.getContext(), String.valueOf(bean.triggerUser.id));
        });
    }

}
