/*
 * Binds one comment row: circular avatar, author name, text and time from a CommentBean. When the
 * comment has replies, a nested list renders them with ReplyVH. Tapping the avatar or name opens
 * the author's MineActivity page. Tapping the reply button or the row calls showComment with this
 * comment on the IconDetailPresenter's view.
 */
package com.normero.imeiping.module.icon.detail.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ReplyItemBinding;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.icon.detail.IconDetailPresenter;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class CommentVH extends BaseViewHolder<CommentBean> {
    public CommentVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CommentBean baseViewModel) {
        return R.layout.comment_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, CommentBean bean) {
        if(binding == null){
            return;
        }
        ReplyItemBinding b = (ReplyItemBinding)binding;
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, bean==null?"":bean.user_img, R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, b.avatarImage);
        b.avatarImage.setOnClickListener(v -> MineActivity.start(mContext, String.valueOf(bean.user_id)));
        b.authorName.setOnClickListener(v -> MineActivity.start(mContext, String.valueOf(bean.user_id)));
        // Strings.nullToEmpty keeps a missing field from showing as "null" text, and a null bean
        // blanks all three fields.
        b.authorName.setText(bean==null?"": Strings.nullToEmpty(bean.user_name));
        b.commentInfo.setText(bean==null?"":Strings.nullToEmpty(bean.content));
        b.timeReply.setText(bean==null?"":Strings.nullToEmpty(bean.create_time));

        // Rows are recycled, so both branches set visibility. Hiding the list keeps a previous
        // comment's replies from showing on a comment with none.
        if(bean != null && bean.replys != null && !bean.replys.isEmpty()){
            b.replyList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            b.replyList.setLayoutManager(linearLayoutManager);
            // The nested list has no footer and shares this holder's presenter. replaceData is
            // given only this comment's replies.
            b.replyList.setItemView(ReplyVH.class)
                    .setFooterView(null)
                    .setPresenter(getPresenter())
                    .replaceData(bean.replys);
            // Nested scrolling is off, so the reply list does not scroll on its own inside the
            // outer list.
            b.replyList.setNestedScrollingEnabled(false);
        }else{
            b.replyList.setVisibility(View.GONE);
        }

        // The presenter must be an IconDetailPresenter, or this cast fails when the button is
        // tapped.
        b.replyButton.setOnClickListener(v -> ((IconDetailPresenter) getPresenter()).mView.showComment(bean));
        b.getRoot().setOnClickListener(v -> ((IconDetailPresenter) getPresenter()).mView.showComment(bean));
    }
}
