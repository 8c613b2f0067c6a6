/*
 * Binds one comment row: avatar, author name, text and time, plus a nested reply list shown only
 * when the comment has replies. Tapping the avatar or name opens the author's profile by user_id.
 * Tapping the reply button or the row asks the presenter's view to start a reply to this comment.
 * A null item gets empty strings in every field and a hidden reply list.
 */
package com.normero.imeiping.module.group.details.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ReplyItemBinding;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.group.details.GroupDetailPresenter;
import com.normero.imeiping.module.icon.detail.vh.ReplyVH;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class GroupDetailCommentVH extends BaseViewHolder<CommentBean> {

    public GroupDetailCommentVH(Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType(CommentBean commentBean) {
        return R.layout.comment_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, final CommentBean item) {
        if (viewDataBinding == null) {
            return;
        }
        // The binding inflated for comment_detail_item must be a ReplyItemBinding; any other
        // binding type throws ClassCastException here.
        ReplyItemBinding binding = (ReplyItemBinding) viewDataBinding;

        //设置头像
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, item == null ? "" : item.user_img, R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, binding.avatarImage);

        // The listeners capture item and test it for null only when tapped; with a null item, a
        // tap does nothing.
        binding.avatarImage.setOnClickListener(v -> { if (item != null) MineActivity.start(mContext, String.valueOf(item.user_id)); });
        binding.authorName.setOnClickListener(v -> { if (item != null) MineActivity.start(mContext, String.valueOf(item.user_id)); });

        //设置用户名
        binding.authorName.setText(null == item ? "" : Strings.nullToEmpty(item.user_name));
        //评论内容
        binding.commentInfo.setText(item == null ? "" : Strings.nullToEmpty(item.content));
        //时间
        binding.timeReply.setText(item == null ? "" : Strings.nullToEmpty(item.create_time));

        //子评论列表
        if (item == null || item.replys == null || item.replys.isEmpty()) {
            // GONE also frees the list's space, so a comment without replies has no blank gap.
            binding.replyList.setVisibility(View.GONE);
        } else {
            binding.replyList.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.replyList.setLayoutManager(layoutManager);
            // Rebuilt on every bind, with a new layout manager and replaceData, so a recycled row
            // never keeps the previous comment's replies. Each reply is rendered by ReplyVH, with
            // no footer and this holder's presenter.
            binding.replyList.setItemView(ReplyVH.class)
                    .setFooterView(null)
                    .setPresenter(getPresenter())
                    .replaceData(item.replys);

            // Keeps the inner list out of nested scrolling with its scrolling parent.
            binding.replyList.setNestedScrollingEnabled(false);
        }

        //回复某一个评论
        binding.replyButton.setOnClickListener(v -> ((GroupDetailPresenter) getPresenter()).mView.showComment(item));
        // getPresenter() is cast to GroupDetailPresenter, so this holder works only in a list
        // driven by that presenter. The reply button and the whole row both call showComment with
        // the bound item.
        binding.getRoot().setOnClickListener(v -> ((GroupDetailPresenter) getPresenter()).mView.showComment(item));
    }
}
