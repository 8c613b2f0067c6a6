/*
 * Binds one comment row: avatar, name, text and time. Tapping the avatar or name opens the
 * author's MineActivity page, and tapping the row or the reply button makes this comment the reply
 * target. The target travels through the list's presenter, cast to CommentAllPresenter, to its
 * mView, which is the CommentAllFragment that registered itself. When the comment has replies, a
 * nested list in the row shows them with ReplyVH.
 */
package com.normero.imeiping.module.comment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ReplyItemBinding;
import com.normero.imeiping.module.icon.detail.bean.CommentRankBean;
import com.normero.imeiping.module.icon.detail.vh.ReplyVH;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;

public class CommentRankVH extends BaseViewHolder<CommentRankBean> {

    public CommentRankVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(CommentRankBean itemData) {
        // Every item gets the same view type.
        return R.layout.comment_detail_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, final CommentRankBean itemData) {
        // A null binding skips the row entirely.
        if(binding == null) return;
        ReplyItemBinding itemBinding = (ReplyItemBinding) binding;
        //头像
        GlideProxy.getInstance(itemBinding.avatarImage).isZipViewMaxSize(true).circleCrop().setDefaultDrawableId(R.drawable.placehold_profile_pic_148).setFailureDrawableId(R.drawable.placehold_profile_pic_148).loadNetImage(itemData==null?"":itemData.user_img);
        //点击跳转至个人首页
        itemBinding.avatarImage.setOnClickListener(v -> MineActivity.start(mContext, String.valueOf(itemData.user_id)));
        //点击作者名称跳转至个人首页
        itemBinding.authorName.setOnClickListener(v -> MineActivity.start(mContext, String.valueOf(itemData.user_id)));
        //昵称
        itemBinding.authorName.setText(itemData==null?"":Strings.nullToEmpty(itemData.user_name));
        //评论
        itemBinding.commentInfo.setText(itemData==null?"":Strings.nullToEmpty(itemData.content));
        //时间
        itemBinding.timeReply.setText(itemData==null?"":Strings.nullToEmpty(itemData.create_time));
        //点击回复按钮，设置回复对象
        itemBinding.replyButton.setOnClickListener(v -> ((CommentAllPresenter) getPresenter()).mView.setReplyTarget(itemData));
        //点击item，设置回复对象
        itemBinding.getRoot().setOnClickListener(v -> ((CommentAllPresenter) getPresenter()).mView.setReplyTarget(itemData));
        //设置回复列表
        if(itemData!=null&&itemData.replys!=null&&!itemData.replys.isEmpty()) {
            itemBinding.replyList.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            itemBinding.replyList.setLayoutManager(manager);
            // The nested list has no footer and shares the outer presenter. On each bind,
            // replaceData swaps in this comment's replys.
            itemBinding.replyList.setItemView(ReplyVH.class).setFooterView(null).setPresenter(getPresenter()).replaceData(itemData.replys);
        }else
            itemBinding.replyList.setVisibility(View.GONE);
    }
}
