/*
 * Shows one icon's detail screen and lets the user favor it, comment on it, reply to comments,
 * share it, buy it and download it into the editor. initView wires the buttons and reads the
 * DetailBean from the arguments. If the bean was stored under "icon_bean", the screen is drawn at
 * once and only related data is requested. If it was stored under the class-name key, the
 * presenter loads the full detail, and its results come back through the show* callbacks. The
 * fields keep local copies of comments, likers and counts, which are updated by hand after server
 * calls so that no reload is needed. The fragment registers on the EventBus in initView and
 * unregisters in onDestroy.
 */
package com.normero.imeiping.module.icon.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppDetailBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.ReplyBean;
import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.comment.CommentAllActivity;
import com.normero.imeiping.module.comment.CommentEvent;
import com.normero.imeiping.module.comment.CommentSender;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.LikeUserBean;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.imeiping.module.icon.detail.compose.ComposeActivity;
import com.normero.imeiping.module.icon.detail.like.LikeUserActivity;
import com.normero.imeiping.module.icon.detail.releated.ReleatedActivity;
import com.normero.imeiping.module.icon.detail.similar.SimilarActivity;
import com.normero.imeiping.module.icon.detail.vh.CommentVH;
import com.normero.imeiping.module.icon.detail.vh.GroupComposeIconVH;
import com.normero.imeiping.module.icon.detail.vh.LikeUserSmallVH;
import com.normero.imeiping.module.icon.detail.vh.SRIconVH;
import com.normero.imeiping.module.icon.editor.main.IconEditorActivity;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.mine.tab.fragment.hased.HasedMeEvent;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.DateUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.utils.LayoutUtils;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.icon_detail_fragment)
public final class IconDetailFragment extends BaseLazyFragment<IconDetailPresenter, IconDetailModule> implements IconDetailContract.IconDetailView {

    /**
     * Assigned in initView, and every other method reads it, so nothing here may run before
     * initView.
     */
    private AppDetailBinding binding;
    /**
     * The icon being shown. initView sets it from the arguments and showIconDetail replaces it.
     * Most actions do nothing while it is null.
     */
    private DetailBean iconDetail;
    /**
     * The likers last given by showLikeResult. showDownloadState edits a copy of this list and
     * never writes the copy back, so each call starts again from this list.
     */
    private ArrayList<LikeUserBean> likeUsers;
    /**
     * The same list object that showComments handed to commentList, so postComment and postReply
     * change it in place and then re-render it. showCommentList empties it and sets it to null
     * before a new page arrives.
     */
    private ArrayList<CommentBean> comments;
    /**
     * Set from the server total in showCommentList and raised by one for each successful local
     * comment. Replies leave it unchanged.
     */
    private int commentCount;
    /**
     * Set from showLikeResult, where a null total counts as 0. showDownloadState moves it by one
     * on each successful favor change.
     */
    private long likeCount;

    private void sendComment(long imageId) {
        // The tag holds the CommentBean that the reply targets, as set by showComment. It is
        // cleared before the login check, so the next send is a plain comment unless showComment
        // sets a target again or a reply with empty text puts it back.
        Object commentBean = binding.sendButton.getTag();
        binding.sendButton.setTag(null);
        AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
        // When there is no account user, nothing is sent. Because the tag is already cleared, any
        // pending reply target is dropped as well.
        if (accountInfoBean == null || accountInfoBean.getUser() == null) {
            showMsg("请先登录");
        } else {
            // A CommentBean tag means this send is a reply to that comment. Any other tag,
            // including null, posts a new comment on the image.
            if (commentBean != null && commentBean instanceof CommentBean) {
                postReply(accountInfoBean.getUser(), (CommentBean) commentBean);
            } else {
                postComment(accountInfoBean.getUser(), imageId);
            }
            // The keyboard is hidden as soon as the request is made, without waiting for the
            // result. It is also hidden when the input was empty, since the post methods then only
            // show a message.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
        }
    }

    /**
     * Sends the input text as a new comment. If the result's message is "success", a CommentBean
     * is built from the user and placed at the top of the list, so the comment appears without a
     * reload.
     */
    private void postComment(@NonNull UserInfo userInfo, long imageId) {
        String content = binding.commentEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            // This needs iconDetail to be set by the time the comment is sent. Without user data the
            // comment goes to the detail's user_id.
            CommentSender.sendComment(mContext, String.valueOf(imageId), iconDetail.user != null ? iconDetail.user.user_id : String.valueOf(iconDetail.user_id), content, this, result -> {
               // A null result counts as a failure. Any message other than "success" is shown to
               // the user exactly as it came.
               if (result == null) {
                   showMsg("评论失败");
               } else {
                   String newContent = (String) result.get("message");
                   if ("success".equals(newContent)) {
                       newContent = "评论成功";
                       binding.commentEditText.setText("");
                       CommentBean comment = new CommentBean();
                       comment.content = content;
                       comment.image_id = imageId;
                       comment.user_name = userInfo.user_name;
                       comment.user_img = userInfo.user_img;
                       // UserInfo keeps user_id as a String, and Long.valueOf throws
                       // NumberFormatException if it is not numeric.
                       comment.user_id = Long.valueOf(userInfo.user_id);
                       comment.create_time = DateUtil.formatDate(System.currentTimeMillis());
                       // When no list exists yet, for example because showCommentList received no
                       // data, a new list holding only this comment is created.
                       if (comments != null) {
                           comments.add(0, comment);
                           showComments(comments);
                       } else {
                           this.comments = Lists.newArrayList();
                           comments.add(0, comment);
                           binding.commentList.replaceData(comments);
                       }
                       // Example: a shown count of 12 becomes 13 and is filled into the
                       // detail_comment_num format.
                       commentCount ++;
                       binding.commentCount.setText(String.format(getString(R.string.detail_comment_num), String.valueOf(commentCount)));
                   }
                   showMsg(newContent);
               }
            });
        } else {
            showMsg("请输入评论内容");
        }
    }

    /**
     * Sends the input text as a reply to commentBean, addressed to that comment's author. On
     * success, a ReplyBean is put at the front of that comment's replys.
     */
    private void postReply(@NonNull UserInfo userInfo, @NonNull CommentBean commentBean) {
        String content = binding.commentEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            CommentSender.sendReply(mContext, String.valueOf(commentBean.id), String.valueOf(commentBean.user_id), content, this, result -> {
                if (result == null) {
                    showMsg("回复失败");
                } else {
                    String newContent = (String) result.get("message");
                    if ("success".equals(newContent)) {
                        newContent = "回复成功";
                        binding.commentEditText.setText("");
                        // showComments re-renders from comments, so the new reply appears only
                        // when commentBean is one of that list's items.
                        if (comments != null) {
                            if (commentBean.replys == null) {
                                commentBean.replys = new ArrayList<>();
                            }
                            ReplyBean replyBean = new ReplyBean();
                            replyBean.comment_id = commentBean.id;
                            replyBean.content = content;
                            replyBean.user_id = Long.valueOf(userInfo.user_id);
                            replyBean.user_name = userInfo.user_name;
                            commentBean.replys.add(0, replyBean);
                            showComments(comments);
                        }
                    }
                    showMsg(newContent);
                }
            });
        } else {
            // Empty text puts back the tag that sendComment cleared, so the next send still
            // replies to the same comment.
            binding.sendButton.setTag(commentBean);
            showMsg("请输入回复内容");
        }
    }

    /**
     * Stores the bean under "icon_bean". initView then draws it directly and loads only the
     * related data.
     */
    public static IconDetailFragment newInstance(DetailBean detailBean) {
        IconDetailFragment fragment = new IconDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("icon_bean", detailBean);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Stores the bean under its class simple name. initView then asks the presenter to load the
     * full detail instead of drawing this bean.
     */
    public static IconDetailFragment newInstanceKeyedByClass(DetailBean detailBean) {
        IconDetailFragment fragment = new IconDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable(DetailBean.class.getSimpleName(), detailBean);
        fragment.setArguments(b);
        return fragment;
    }

    private void downloadAndEdit() {
        if (iconDetail != null) {
            // The presenter downloads the image URL and calls back with a local path, and the
            // editor opens on that path together with this detail.
            mPresenter.downloadIcon(iconDetail.url, path -> {
                // 进入编辑
                IconEditorActivity.start(mContext, path, iconDetail);
            });

        } else {
            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a positive id. The button is flipped before the server answers. showDownloadState
     * later reads the flipped state: on success a selected button counts as a new favor, and on
     * failure the button is flipped back.
     */
    private void toggleFavor(DetailBean iconBean) {
        if (iconBean != null && iconBean.id != null && iconBean.id > 0) {
            HashMap paramsMap = Maps.newHashMap();
            // Example: a selected button sends "UNFAVOR" and then becomes unselected.
            paramsMap.put("operationType", binding.likeButton.isSelected() ? "UNFAVOR" : "FAVOR");
            paramsMap.put("imageId", String.valueOf(iconBean.id));
            mPresenter.likeIcon(paramsMap, null);
            binding.likeButton.setSelected(!binding.likeButton.isSelected());
        }
    }

    private void showComments(ArrayList<CommentBean> comments) {
        // replaceData also assigns the given list to the comments field, so later local inserts
        // change the very list being shown.
        binding.commentList.setItemView(CommentVH.class).setFooterView(null).setPresenter(mPresenter).replaceData(this.comments = comments);
        // With nested scrolling turned off, the list moves with scrollRoot instead of scrolling on
        // its own.
        binding.commentList.setNestedScrollingEnabled(false);
    }

    private void countDownload() {
        if (iconDetail != null && iconDetail.id != null && iconDetail.id > 0) {
            HashMap paramsMap = Maps.newHashMap();
            paramsMap.put("operationType", "DOWNLOAD");
            paramsMap.put("imageId", String.valueOf(iconDetail.id));
            mPresenter.countDownload(paramsMap, null);
        }
        // Once a detail is set, the shown download count is increased locally whether or not the
        // server call is made.
        if (iconDetail != null) {
            iconDetail.downNum += 1;
            // Example: downNum 7 becomes 8 and the label shows 8.
            binding.downCount.setText(String.valueOf(iconDetail.downNum));
        }
    }

    private void share() {
        // While ProcessUtil reports that work is in progress, no share dialog is opened.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        if (iconDetail == null) return;
        // The layout callback wires three buttons: a Sina Weibo share, copying the link to the
        // clipboard, and a system chooser that sends the link as plain text.
        ShareDialog.launch("爱美屏推荐", "http://share.example/", "发现新大陆！【" + iconDetail.name + "】图标推荐给你~", "", mContext, null, R.layout.share_dialog, (view, shareDialog) -> {
            view.findViewById(R.id.weibo_share).setOnClickListener(view1 -> shareDialog.shareMedia(SHARE_MEDIA.SINA));
            view.findViewById(R.id.copy_link_share).setOnClickListener(view12 -> {
                ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText("http://share.example/");
                Toast.makeText(view12.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            });
            view.findViewById(R.id.more_share).setOnClickListener(view13 -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://share.example/");
                view.getContext().startActivity(Intent.createChooser(shareIntent, "分享"));
            });
        });
    }

    // 如果是付费icon，购买后下载
    private void onPurchaseClicked(View view) {
        if (iconDetail == null) {
            return;
        }
        // A paid icon goes through payment with a login check first. A failed purchase changes
        // nothing. On success, is_free and shouldBuy are changed on the detail, the button is
        // relabelled, the download starts and a HasedMeEvent is posted.
        if (!AppUtils.isFree(iconDetail)) {
            AppUtils.payWithLoginCheck(mContext, new String[]{String.valueOf(iconDetail.id)}, (buySuccess, message) -> {
                if (buySuccess) {
                    iconDetail.is_free = "0";
                    iconDetail.shouldBuy = false;
                    binding.downButton.setText("下载");
                    downloadAndEdit();
                    EventBus.getInstance().postEvent(new HasedMeEvent(0));
                }
            });
        } else {
            downloadAndEdit();
        }
    }

    // 显示评论窗口
    @Override
    public void showComment(CommentBean iconBean) {
        // Null prepares a new comment. A CommentBean is stored on the send button's tag, and
        // sendComment reads it to make the next send a reply.
        if (iconBean == null) {
            binding.sendButton.setTag(null);
            binding.commentEditText.setHint("填写评论");
        } else {
            binding.sendButton.setTag(iconBean);
            binding.commentEditText.setHint("回复" + iconBean.user_name);
        }
        // The comment input takes the bottom bar's place. Any scroll of scrollRoot swaps them
        // back.
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.commentLayout.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showIconDetail(DetailBean detail) {
        iconDetail = detail;
        binding.title.setText(detail == null ? "" : Strings.nullToEmpty(detail.name));
        // 默认背景颜色
        int color = 0x40000000;
        try {
            // 背景颜色
            if (iconDetail != null && !TextUtils.isEmpty(detail.back_ground_color) && detail.back_ground_color.startsWith("#")) {
                int strLen = detail.back_ground_color.length();
                // Values shorter than 7 characters are padded to 7 by repeating the first
                // character after "#", or 'f' for a lone "#". Example: "#abc" has length 4, so 3
                // copies of 'a' are added, giving "#abcaaa".
                if (strLen < 7) {
                    char endChar = strLen > 1 ? detail.back_ground_color.charAt(1) : 'f';
                    // 补足为6位颜色值
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < 7 - strLen; i++) {
                        sb.append(endChar);
                    }
                    detail.back_ground_color += sb.toString();
                }
                // parseColor throws on strings it cannot read. The catch below then applies the
                // default color.
                color = Color.parseColor(iconDetail.back_ground_color);
            }
            binding.iconBackground.setBackgroundColor(color);
        } catch (Exception e) {
            binding.iconBackground.setBackgroundColor(color);
            e.printStackTrace();
        }
        // IconBean
        GlideImageLoader.getInstance().displayNetImage(mContext, detail == null ? "" : iconDetail.url, R.drawable.placehold_profile_pic_148, R.drawable.placehold_profile_pic_148, binding.icon);
        // 作者
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, detail != null && detail.user != null ? detail.user.user_img : "", R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, binding.authorAvatar);
        binding.authorName.setText(detail != null && detail.user != null ? Strings.nullToEmpty(detail.user.user_name) : "");
        // Both listeners capture the detail parameter, not the field, and open the author page by
        // detail.user_id.
        binding.authorAvatar.setOnClickListener(view -> MineActivity.start(mContext, String.valueOf(detail.user_id)));
        binding.authorName.setOnClickListener(view -> MineActivity.start(mContext, String.valueOf(detail.user_id)));
        binding.downCount.setText(detail == null ? "0" : String.valueOf(detail.downNum));
        // 跳转到收藏用户列表界面
        binding.likeCount.setOnClickListener(view -> LikeUserActivity.start(mContext, detail));
        // 免费或者收费
        if (!AppUtils.isFree(detail)) {
            binding.downButton.setText("￥" + detail.price);
        }
        // 是否收藏
        binding.likeButton.setSelected(detail != null && detail.favor ? true : false);
        // Without a login ticket the user is sent to log in, and the favor toggles only if that
        // login succeeds.
        binding.likeButton.setOnClickListener(view -> {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                    @Override
                    public void onLoginStatus(boolean isAuth, String errMsg) {
                        if (isAuth) {
                            toggleFavor(detail);
                        }
                    }
                });
            } else {
                toggleFavor(detail);
            }
        });
        this.iconDetail = detail;
        // 评论窗口逻辑
        binding.commentButton.setOnClickListener(view -> showComment(null));
        // Any scroll closes the comment input, brings back the bottom bar and hides the keyboard.
        binding.scrollRoot.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            binding.commentLayout.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
        });
        // Nothing happens when there is no detail. This checks the login ticket, and sendComment
        // then checks the account info again.
        binding.sendButton.setOnClickListener(view -> {
            // 登录才可以提交评论
            if (detail == null) {
                return;
            }
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                    @Override
                    public void onLoginStatus(boolean isAuth, String errMsg) {
                        if (isAuth) {
                            sendComment(detail.id);
                        }
                    }
                });
            } else {
                sendComment(detail.id);
            }
        });
    }

    @Override
    public void showCommentList(HomeDataBean<CommentBean> result) {
        // The old list is emptied and the field set to null. With no new data, the next
        // postComment therefore starts a fresh list.
        if (this.comments != null) {
            this.comments.clear();
        }
        this.comments = null;
        if (result == null
                || result.data == null
                || result.data.isEmpty()) {
            // With no data the adapter is emptied, while commentCount and its label keep their old
            // values.
            binding.commentList.setItemView(CommentVH.class).setFooterView(null).setPresenter(mPresenter).replaceData(null);
        } else {
            showComments(result.data);
            binding.commentCount.setText(String.format(getString(R.string.detail_comment_num), String.valueOf(result.total)));
            // The server total is used, not the list size. For example, total 40 with 10 items
            // loaded shows 40.
            this.commentCount = result.total;
        }
    }

    // 加载收藏的用户信息
    @Override
    public void showLikeResult(LikeResponeBean result) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.likeUserList.setLayoutManager(manager);
        binding.likeUserList.setNestedScrollingEnabled(false);
        // The list is first reset with null data, so a null result leaves it empty and also hides
        // the whole layout.
        binding.likeUserList
                .setItemView(LikeUserSmallVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(null);
        if (result != null) {
            this.likeUsers = result.data;
            binding.likeUserList.replaceData(result.data);
            // A null total shows a bare "0" without the format string.
            binding.likeCount.setText(result.total == null ? "0" : String.format(getString(R.string.detail_like_num), String.valueOf(result.total)));
            binding.likeMoreLayout.setVisibility(View.VISIBLE);
            // The More button is left as it is when there are more than 5 likers and hidden
            // otherwise. showDownloadState shows it again when the list grows past 5.
            if (result.total != null && result.total > 5) {
            } else {
                binding.likeMoreButton.setVisibility(View.GONE);
            }
            this.likeCount = result.total == null ? 0 : result.total;
        } else {
            binding.likeMoreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSimilarIcons(ArrayList<SRIconBean> icons) {
        // Four-column grid. Nested scrolling is turned off below so that it scrolls with the page.
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 4);
        binding.similarIconsList.setLayoutManager(manager);
        binding.similarIconsList
                .setItemView(SRIconVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(icons);
        binding.similarIconsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void showDownloadState(boolean isSuccess) {
        // On success, the shown likers are rebuilt from a copy of likeUsers. An unselected button
        // means unfavored, so the current user is removed if present. A selected button puts the
        // user first and keeps at most 5. Example: 5 likers, favor gives 6, the last is dropped,
        // More is shown and the count goes from 5 to 6.
        if (isSuccess) {
            if (likeUsers == null) {
                likeUsers = new ArrayList<>();
            }
            List<LikeUserBean> replyArrays = new ArrayList();
            replyArrays.addAll(likeUsers);
            AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
            boolean isContain = false;
            if (accountInfoBean != null && accountInfoBean.getUser() != null) {
                LikeUserBean user = new LikeUserBean();
                user.user_id = accountInfoBean.getUser().user_id;
                user.user_name = accountInfoBean.getUser().user_name;
                user.user_img = accountInfoBean.getUser().user_img;
                if (!binding.likeButton.isSelected()) { // 取消收藏
                    // The count drops even if the current user is not found in the list.
                    likeCount--;
                    int position = 0;
                    for (LikeUserBean item : replyArrays) {
                        if (item.user_id.equals(user.user_id)) {
                            isContain = true;
                            break;
                        }
                        position++;
                    }
                    if (isContain) {
                        replyArrays.remove(position);
                    }
                } else {
                    likeCount++;
                    replyArrays.add(0, user);
                    if (replyArrays.size() > 5) {
                        replyArrays.remove(replyArrays.size() - 1);
                        binding.likeMoreButton.setVisibility(View.VISIBLE);
                    }
                }
                binding.likeUserList.replaceData(replyArrays);
                binding.likeCount.setText(String.format(getString(R.string.detail_like_num), String.valueOf(likeCount)));
            } else {
                showMsg("请先登录");
            }
        } else {
            // A failure undoes the flip that toggleFavor made before the request.
            if (binding.likeButton.isSelected()) {
                binding.likeButton.setSelected(false);
            } else {
                binding.likeButton.setSelected(true);
            }
        }
    }

    @Override
    public void showRelatedIcons(ArrayList<SRIconBean> icons) {
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 4);
        binding.relatedIconsList.setLayoutManager(manager);
        binding.relatedIconsList
                .setItemView(SRIconVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(icons);
        binding.relatedIconsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void showRelatedCompose(ArrayList<SRIconBean> icons) {
        // Two-column grid for compose items. The similar and related lists use four columns.
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 2);
        binding.composeIconsList.setLayoutManager(manager);
        binding.composeIconsList
                .setItemView(GroupComposeIconVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(icons);
        binding.composeIconsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initPresenter() {
        // Hands the presenter the context, this view and the model, so that its results reach the
        // show* methods.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // Needed so that the @Subscribe handlers below receive events. It is matched by the
        // unregister call in onDestroy.
        EventBus.getInstance().register(this);
        binding = (AppDetailBinding) viewDataBinding;
        // The keyboard is hidden before popping, so it does not stay open on the previous screen.
        binding.backButton.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
            pop();
        });
        binding.shareButton.setOnClickListener(view -> share());
        binding.downButton.setOnClickListener(view -> onPurchaseClicked(view));
        binding.commentAllButton.setOnClickListener(view -> CommentAllActivity.start(mContext, iconDetail));
        binding.similarMore.setOnClickListener(view -> SimilarActivity.start(mContext, iconDetail));
        binding.relatedMore.setOnClickListener(view -> ReleatedActivity.start(mContext, iconDetail));
        binding.composeMore.setOnClickListener(view -> ComposeActivity.start(mContext, iconDetail));
        iconDetail = (DetailBean) getArguments().getSerializable("icon_bean");
        DetailBean model = (DetailBean) getArguments().getSerializable(DetailBean.class.getSimpleName());

        // When the bean is under neither key, the fragment closes itself. When it is under both,
        // "icon_bean" wins.
        if (model == null && iconDetail == null) {
            pop();
        } else if(iconDetail != null) {
            showIconDetail(iconDetail);
            mPresenter.loadRelatedData(iconDetail);
        } else {
            mPresenter.loadDetail(model);
        }

        LayoutUtils.animateLayout(binding.commentLayout, binding.sendBar, 0);
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no bus event reaches this fragment while it is being destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

//--------------------------- 通信 ---------------------------

    @Subscribe
    public void onEventBus(CommentEvent event) {
        // Only command 0 reloads the related data for the current detail. Other commands are
        // ignored.
        if (event.getCommond() == 0) {
            mPresenter.loadRelatedData(iconDetail);
        }
    }

    // 刷新下载
    @Subscribe
    public void onEventBus(DownIconCountEvent event) {
        // Raises the shown download count and, when the id is valid, reports the download to the
        // server.
        countDownload();
    }

}
