/*
 * Binds one reply inside a comment's nested list: it shows the reply's user name and content. A
 * tap on the name text opens that user's MineActivity page.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ReplyInfoBinding;
import com.normero.imeiping.module.bean.ReplyBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class ReplyVH extends BaseViewHolder<ReplyBean> {
    public ReplyVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(ReplyBean baseViewModel) {
        return R.layout.reply_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, final int position, final ReplyBean bean) {
        if(binding == null){
            return;
        }
        ReplyInfoBinding b = (ReplyInfoBinding)binding;
        // replyInfo holds the user name and replyName holds the content. A null bean or a null
        // field shows empty text.
        b.replyInfo.setText(bean==null?"": Strings.nullToEmpty(bean.user_name));
        b.replyName.setText(bean==null?"": Strings.nullToEmpty(bean.content));
        // The listener sits on replyInfo, the view showing the name, and turns user_id into text
        // with String.valueOf before opening the profile.
        b.replyInfo.setOnClickListener(v -> MineActivity.start(mContext, String.valueOf(bean.user_id)));
    }
}
