/*
 * Shows one image's comments in a paged list and lets the user post a comment, or reply to one,
 * from a single input bar. A row tap reaches setReplyTarget() through the presenter's view, which
 * stores the chosen CommentBean in the send button's tag. The send button checks login, then
 * submit() reads that tag to choose postReply() or postComment(). On a "success" message, both
 * post methods clear the input and insert the new entry locally at the top instead of refetching
 * the list.
 */
package com.normero.imeiping.module.comment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.CommentPageBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.ReplyBean;
import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.icon.detail.bean.CommentRankBean;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.LayoutUtils;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;

@ActivityFragmentInject(

        contentViewId = R.layout.comment_all_fragment)

public final class CommentAllFragment extends BaseLazyFragment<CommentAllPresenter, CommentAllModule> implements CommentAllContract.CommentAllView{

    /**
     * The image whose comments are shown, read from the "icon_bean" argument. Its id drives both
     * the list fetch and each new comment.
     */
    private DetailBean detail;
    private CommentPageBinding binding;

    public static CommentAllFragment newInstance(DetailBean icon) {
        CommentAllFragment fragment = new CommentAllFragment();
        Bundle args = new Bundle();
        args.putSerializable("icon_bean", icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        detail = (DetailBean) getArguments().getSerializable("icon_bean");
        binding = (CommentPageBinding) viewBinding;
        binding.backButton.setOnClickListener(v -> pop());
        // Rows use CommentRankVH and pages are fetched through the presenter with detail.id. The
        // callbacks keep the spinner and the empty text in step: loading and a loaded page hide
        // the empty text, and an empty page shows it.
        binding.commentList.setItemView(CommentRankVH.class).setOnLoadingDataListener(page -> {
            showWaitProgress();
            binding.emptyText.setVisibility(View.GONE);
        }).setOnLoadedDataListener(count -> {
            hideWaitProgress();
            binding.emptyText.setVisibility(View.GONE);
        }).setOnEmptyDataListener(page -> {
            hideWaitProgress();
            binding.emptyText.setVisibility(View.VISIBLE);
        }).setPresenter(mPresenter).setParam(detail.id).fetch();
        binding.sendButton.setOnClickListener(view -> {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            // A missing ticket, or an empty ticket string, counts as logged out. In that case
            // submit runs only after a successful login callback; otherwise the tap does nothing.
            if(ticketBean==null||TextUtils.isEmpty(ticketBean.ticket)){
                AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                    @Override
                    public void onLoginStatus(boolean isSuccess, String errMsg) {
                        if (isSuccess){
                            submit(detail.id);
                        }
                    }
                });
            }else{
                submit(detail.id);
            }

        });
        LayoutUtils.adjustLayout(binding.contentLayout, binding.sendBarLayout,  0);

    }

    @Override
    public void initPresenter() {
        // The fragment registers itself as the presenter's view. This is how row holders reach
        // setReplyTarget() and how the presenter's toasts and progress reach this screen.
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * The reply target lives in the send button's tag. It is read first and cleared unless the
     * input is empty, so each send uses it at most once. A CommentBean tag sends a reply; anything
     * else posts a top-level comment on id.
     */
    private void submit(long id){
        Object o = binding.sendButton.getTag();
        // With empty input the tag is kept, so a previously chosen reply target survives.
        // postReply() then only reports the empty input, and the next send still replies to that
        // comment.
        if(!TextUtils.isEmpty(binding.commentEdit.getText()))
            binding.sendButton.setTag(null);
        AccountInfoBean account = AccountInfoBean.getInstance(mContext);
        // A ticket alone is not enough: the new entry is built from the user's name, avatar and
        // id, so a missing account or user stops here.
        if(account==null||account.getUser()==null) {
            showMsg("请先登录");
            return;
        }
        if(o!=null&&o instanceof CommentBean){
            postReply(account.getUser(), (CommentBean) o);
        }
        else
            postComment(account.getUser(), id);
    }

    /**
     * The callback receives either the server's map or, on a network error, the presenter's map
     * carrying a failure text. Any "message" other than "success" is shown as a toast.
     */
    private void postComment(@NonNull UserInfo user, long id){
        String content = binding.commentEdit.getText().toString();
        if(TextUtils.isEmpty(content)){
            showMsg("请输入评论内容");
            return;
        }
        //请求接口
        HashMap params = new HashMap();
        params.put("image_id", String.valueOf(detail.id));
        params.put("content", content);
        // The target user is detail.user.user_id when the nested user object exists; otherwise it
        // is detail.user_id converted to a string.
        params.put("targetUserId", detail.user != null ? detail.user.user_id : String.valueOf(detail.user_id));
        mPresenter.sendComment2(params, this, hashMap -> {
            if(hashMap==null){
                showMsg("评论失败");
                return;
            }
            if("success".equals(hashMap.get("message"))) {
                //评论成功，然后添加到list中
                binding.commentEdit.setText("");
                binding.commentEdit.setHint("填写评论");
                // The entry is built locally from the typed text and the current user, so fields
                // not set here, such as create_time, keep their defaults. Long.valueOf throws if
                // user.user_id is not numeric.
                CommentRankBean bean = new CommentRankBean();
                bean.content = content;
                bean.image_id = id;
                bean.user_name =user.user_name;
                bean.user_img = user.user_img;
                bean.user_id = Long.valueOf(user.user_id);
                // With existing beans, the new one goes to index 0 so it shows first. With none
                // yet, a fresh one-item list replaces the data.
                if (binding.commentList.getBeans() != null) {
                    binding.commentList.getBeans().add(0, bean);
                    binding.commentList.getAdapter().notifyDataSetChanged();
                } else {
                    ArrayList<CommentRankBean> beans = Lists.newArrayList();
                    beans.add(0, bean);
                    binding.commentList.replaceData(beans);
                }
                if (binding.emptyText.getVisibility() == View.VISIBLE)
                    binding.emptyText.setVisibility(View.GONE);
                showMsg("评论成功");
                EventBus.getInstance().postEvent(new CommentEvent(0));
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.commentEdit.getWindowToken(), 0);
            }else
                showMsg((String) hashMap.get("message"));
        });
    }

    /**
     * Same flow as postComment(), but aimed at a comment: comment_id is the stored target's id,
     * and targetUserId is that comment's author.
     */
    private void postReply(@NonNull UserInfo user, @NonNull CommentBean data){
        String content = binding.commentEdit.getText().toString();
        if(TextUtils.isEmpty(content)){
            showMsg("请输入回复内容");
            return;
        }
        //请求接口
        HashMap params = new HashMap();
        params.put("comment_id", String.valueOf(data.id));
        params.put("content", content);
        params.put("targetUserId", String.valueOf(data.user_id));
        mPresenter.sendReply2(params, this, hashMap -> {
            if(hashMap==null){
                showMsg("回复失败");
                return;
            }
            if("success".equals(hashMap.get("message"))) {
                binding.commentEdit.setText("");
                binding.commentEdit.setHint("填写评论");
                // data is the row's own item object, handed over by CommentRankVH. Adding to its
                // replys at index 0 and notifying the adapter therefore shows the reply at the top
                // of that row's nested list.
                if (binding.commentList.getBeans() != null) {
                    if(data.replys==null)
                        data.replys = new ArrayList<>();
                    ReplyBean reply = new ReplyBean();
                    reply.comment_id = data.id;
                    reply.content = content;
                    reply.user_id = Long.valueOf(user.user_id);
                    reply.user_name = user.user_name;
                    data.replys.add(0, reply);
                    binding.commentList.getAdapter().notifyDataSetChanged();
                }
                showMsg("回复成功");
                EventBus.getInstance().postEvent(new CommentEvent(0));
            }else
                showMsg((String) hashMap.get("message"));
        });
    }

    @Override
    public void setReplyTarget(CommentBean data) {
        // A null target switches back to plain comment mode. The hint is reset only when a target
        // had actually been set.
        if(data==null) {
            if (binding.sendButton.getTag() != null) {
                binding.sendButton.setTag(null);
                binding.commentEdit.setHint("填写评论");
            }
        }else{
            // A new target replaces any earlier one, and the hint names the author being replied
            // to.
            binding.sendButton.setTag(data);
            binding.commentEdit.setHint("回复" + data.user_name);
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
