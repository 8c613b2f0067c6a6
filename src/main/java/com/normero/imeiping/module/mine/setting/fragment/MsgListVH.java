/*
 * Binds one system notice row: a fixed title, the message body and a relative time from the
 * message's create string.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.NewsItemBinding;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

import java.util.Date;

public class MsgListVH extends BaseViewHolder<SysMsgListBean>
{

    public MsgListVH(final Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getViewType(final SysMsgListBean bean)
    {
        return R.layout.setting_msglist_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, final SysMsgListBean bean)
    {
        if(binding == null)
            return;
        final NewsItemBinding msgItemBinding = (NewsItemBinding)binding;
        // Every row gets the same fixed label; only the content and time come from the bean.
        msgItemBinding.titleTV.setText("系统通知");
        msgItemBinding.contentTV.setText(bean == null||bean.message == null ? "": Strings.nullToEmpty(bean.message.content));
        if(bean != null && bean.message != null)
        {
            Date date = AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", bean.message.create);
            // If create parses as yyyy-MM-dd HH:mm:ss, the relative time is shown; otherwise, or
            // when formatTimeAgo returns null, the raw create string is shown, empty when null.
            String timeFormat = Strings.nullToEmpty(date != null ? (AppUtils.formatTimeAgo(mContext, date.getTime())==null ? Strings.nullToEmpty(bean.message.create) : AppUtils.formatTimeAgo(mContext, date.getTime())):bean.message.create);
            msgItemBinding.timeTV.setText(timeFormat);
        }
    }

}
