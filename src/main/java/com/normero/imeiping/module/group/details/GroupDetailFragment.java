/*
 * Shows the detail page of one DIY group: banner images, icon and wallpaper grids, related groups,
 * the users who favored it and its comments. It also handles favoring, buying or downloading,
 * sharing, and commenting or replying. initView reads the image id from the fragment arguments and
 * asks the presenter to load the detail. The View2 callbacks (showDetail, showGroups,
 * showLikeUsers, showCommentList, setLiked) then fill in each section as data arrives. Favor and
 * download counts change locally, and new comments are patched into the shown list without a
 * reload. Between initView and onDestroy the fragment also listens on the app EventBus for comment
 * and download events.
 */
package com.normero.imeiping.module.group.details;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.DetailBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.ReplyBean;
import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.comment.CommentAllActivity;
import com.normero.imeiping.module.comment.CommentEvent;
import com.normero.imeiping.module.comment.CommentSender;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.group.details.vh.GroupDetailCommentVH;
import com.normero.imeiping.module.group.details.vh.GroupDetailGroupVh;
import com.normero.imeiping.module.group.details.vh.GroupDetailWallpaperVh;
import com.normero.imeiping.module.group.details.vh.Pic2GroupDetailVh;
import com.normero.imeiping.module.group.selector.icon.IconSelectorActivity;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.LikeUserBean;
import com.normero.imeiping.module.icon.detail.like.LikeUserActivity;
import com.normero.imeiping.module.icon.detail.vh.LikeUserSmallVH;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.mine.tab.fragment.hased.HasedMeEvent;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.DateUtil;
import com.normero.imeiping.module.utils.LayoutUtils;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.glide.transform.GlideCropTransformation;
import com.normero.lib.thirdutils.glide.transform.GlideRoundedCornersTransformation;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.group_detail_fragment)
public final class GroupDetailFragment extends BaseLazyFragment<GroupDetailPresenter,GroupDetailModule> implements GroupDetailContract.View2 {

    /**
     * Stores the id under the "imgID" key that initView reads back. Without these arguments,
     * getArguments() in initView would return null.
     */
    public static GroupDetailFragment newInstance(String id){
        GroupDetailFragment fragment = new GroupDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("imgID", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    private DetailBinding binding;
    /**
     * Last non-null detail passed to showDetail. The event handlers, share and
     * increaseDownloadCount read it, so it is null until the first successful load.
     */
    private DetailBean detail;

    /**
     * Comments currently rendered in commentList. postComment and postReply change this list in
     * place and re-render it; showCommentList replaces it.
     */
    private ArrayList<CommentBean> comments;
    /**
     * Server comment total, raised by one for each successful local post so the header stays
     * current without a reload.
     */
    private int commentCount;
    private ArrayList<LikeUserBean> likeUsers;
    /**
     * Favor total taken from showLikeUsers and then moved by one per toggle in setLiked. For
     * example, 7 becomes 8 after favoring and goes back to 7 after unfavoring.
     */
    private long likeCount;

    @Override
    protected void initView(final ViewDataBinding rootBinding) {
        // The inflated layout's binding is cast to DetailBinding; every view below is reached
        // through it.
        binding = (DetailBinding) rootBinding;
        // Pairs with the unregister in onDestroy; the @Subscribe methods receive events only
        // between the two calls.
        EventBus.getInstance().register(this);
        // A missing argument yields an empty id, which is passed to the presenter unchanged.
        String imgID = getArguments().getString("imgID", "");
        mPresenter.loadDetail(imgID);

        // Hides the keyboard before popping so it does not stay open over the previous screen.
        binding.backButton.setOnClickListener(v -> {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.commentEdit.getWindowToken(), 0);
            pop();
        });
        //软键盘弹出时调整底部评论栏
        LayoutUtils.adjustForKeyboard(binding.commentLayout, binding.sendBar, 0);
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(CommentEvent event){
        // Only command 0 reloads the whole detail by its id; other commands are ignored. This
        // needs detail to be set already, which holds once showDetail has run with data.
        if(event.getCommond() == 0){
            mPresenter.loadDetail(String.valueOf(detail.id));
        }
    }

    @Subscribe
    public void onEventBus(DownGroupCountEvent event){
       // Each DownGroupCountEvent adds one download locally and reports it to the server.
       increaseDownloadCount();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public void showGroups(ArrayList<GroupDetailGroupBean> groupBeans) {
        // With no related groups the list keeps whatever it showed before.
        if(groupBeans == null || groupBeans.isEmpty()) return;
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
        binding.groupList.setLayoutManager(layoutManager);
        binding.groupList.setItemView(GroupDetailGroupVh.class).setFooterView(null).setPresenter(mPresenter)
                .replaceData(groupBeans);
        // Nested scrolling is turned off so the grid moves with the outer NestedScrollView instead
        // of scrolling on its own. The other inline lists below do the same.
        binding.groupList.setNestedScrollingEnabled(false);
    }

    @Override
    public void showComment(CommentBean commentBean) {
        // The send button's tag records the reply target. Null means a top-level comment on the
        // image, and a CommentBean means a reply to that comment. submitComment reads the tag and
        // clears it.
        if(commentBean == null){
            binding.sendButton.setTag(null);
            binding.commentEdit.setHint("填写评论");
        }else{
            binding.sendButton.setTag(commentBean);
            binding.commentEdit.setHint("回复"+commentBean.user_name);
        }
        // Swaps the bottom action bar for the comment input bar; the scroll listener set in
        // showDetail swaps them back.
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.commentLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(final GroupDetailBean detail) {
        // A null detail skips all of this setup but still reaches the like-button code below,
        // which then shows the button unselected.
        if(detail != null){
            this.detail = detail;
            //分享
            binding.shareButton.setOnClickListener( v -> this.share());
            //购买/下载按钮
            binding.downButton.setOnClickListener( v -> onBuyClick(v, detail));
            //查看所有的评论
            binding.commentAllButton.setOnClickListener(v -> CommentAllActivity.start(mContext,detail));
            //详情文字描述
            binding.title.setText(detail.name);
            //头像和名字的点击效果
            if(detail.user != null){
                GlideProxy.getInstance(binding.authorHead).circleCrop().isZipViewMaxSize(true)
                        .setDefaultDrawableId(R.drawable.personal_profile_pic_default)
                        .setFailureDrawableId(R.drawable.personal_profile_pic_default)
                        .loadNetImage(detail.user.user_img);
                binding.authorName.setText(detail.user.user_name);
                // Both the avatar and the name open the author's profile by detail.user_id, not by
                // an id inside detail.user.
                binding.authorHead.setOnClickListener( v -> MineActivity.start(mContext, String.valueOf(detail.user_id)));
                binding.authorName.setOnClickListener( v -> MineActivity.start(mContext, String.valueOf(detail.user_id)));
            }
            //下载量和收藏量点击效果
            binding.downNum.setText(String.valueOf(detail.downNum));
            // detail_like_num is a format string with one %s slot, filled with the favor count.
            binding.likeNum.setText(String.format(getString(R.string.detail_like_num),String.valueOf(detail.likeNum)));
            binding.likeNum.setOnClickListener( v -> {LikeUserActivity.start(mContext, detail);});
            //按钮里的价格显示
            if(!AppUtils.isFree(detail)){
                binding.downButton.setText("￥" + detail.price);
            }
            //banner设置地址
            if(detail.bannerList != null && !detail.bannerList.isEmpty()){

                // Holds one URL per banner entry, in order, so its size equals bannerList's size,
                // which is at least 1 here.
                List<String> imgList = new ArrayList<>();
                for(DetailBean bean : detail.bannerList){
                    imgList.add(bean.url);
                }

                    // Given the non-empty check above, this branch runs for exactly one banner
                    // image and shows it in a single image view instead of the carousel.
                    if(!imgList.isEmpty() && imgList.size() <= 1){
                        binding.banner.setVisibility(View.GONE);
                        binding.bannerJust1.setVisibility(View.VISIBLE);
                        GlideProxy proxy;
                        // Type 3 draws the first wallpaper, blurred, as a background, with the
                        // banner image over it, cropped from the top and rounded at the top
                        // corners. Type 4 loads the image uncropped. Any other type crops it from
                        // the top.
                        if(detail.primary_type == 3){
                            binding.bannerJust1DiyIcon.setVisibility(View.VISIBLE);
                            GlideProxy.getInstance(binding.bannerJust1).setZipViewMaxSize(ScreenUtil.dip2px(386f)).blurEnable(25, 10)
                                    .loadNetImage(detail.wallpaper4DIY.get(0).url);
                            proxy = GlideProxy.getInstance(binding.bannerJust1DiyIcon).setZipViewMaxSize(ScreenUtil.dip2px(331f))
                                    .cropEnable(ScreenUtil.dip2px(258f), ScreenUtil.dip2px(345f), GlideCropTransformation.CropType.TOP)
                                    .roundCrop(ScreenUtil.dip2px(15f), GlideRoundedCornersTransformation.CornerType.TOP);
                        }else if(detail.primary_type == 4){
                            binding.bannerJust1DiyIcon.setVisibility(View.GONE);
                            proxy = GlideProxy.getInstance(binding.bannerJust1);
                        }else{
                            binding.bannerJust1DiyIcon.setVisibility(View.GONE);
                            proxy = GlideProxy.getInstance(binding.bannerJust1).cropEnable(ScreenUtil.dip2px(258f), ScreenUtil.dip2px(331f), GlideCropTransformation.CropType.TOP);
                        }
                        // Loads the single banner URL through whichever proxy the branch above
                        // configured.
                        proxy.loadNetImage(imgList.get(0));

                    }else{
                        binding.bannerJust1DiyIcon.setVisibility(View.GONE);
                        binding.banner.setVisibility(View.VISIBLE);
                        binding.bannerJust1.setVisibility(View.GONE);
                        // Two or more images go to the carousel, with null as the second argument.
                        binding.banner.setImages(imgList, null);

                    }
            }
            //icon列表
            if(detail.icon4DIY != null && !detail.icon4DIY.isEmpty()){
                // Four icons per row; the wallpaper grid below uses two per row.
                BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 4);
                binding.iconList.setLayoutManager(layoutManager);
                binding.iconList.setItemView(Pic2GroupDetailVh.class).setFooterView(null).setPresenter(mPresenter)
                        .replaceData(detail.icon4DIY);
                binding.iconList.setNestedScrollingEnabled(false);
            }
            if(detail.wallpaper4DIY != null && !detail.wallpaper4DIY.isEmpty()){
                BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
                binding.wallpaperList.setLayoutManager(layoutManager);
                binding.wallpaperList.setItemView(GroupDetailWallpaperVh.class).setFooterView(null).setPresenter(mPresenter)
                        .replaceData(detail.wallpaper4DIY);
                binding.wallpaperList.setNestedScrollingEnabled(false);
            }
            //打开评论输入框
            binding.commentButton.setOnClickListener( v -> this.showComment((CommentBean) null));

            //滑动时收起评论输入框
            binding.scrollRoot.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Any scroll closes the comment input, restores the bottom bar and hides the
                // keyboard, undoing showComment.
                binding.commentLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.commentEdit.getWindowToken(), 0);
            });
            //发送评论
            binding.sendButton.setOnClickListener(v -> {
                    //暂未登录 启动登录
                    TicketBean ticketBean = TicketBean.getInstance(mContext);
                    // A missing or empty ticket means the user is not logged in. The comment is
                    // then submitted only after a successful login; otherwise the text stays in
                    // the box.
                    if(ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)){
                    AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                        @Override
                        public void onLoginStatus(boolean success, String info) {
                            if(success){
                                submitComment(detail.id);
                            }
                        }
                    });
                }else{
                    submitComment(detail.id);
                }
            });
        }
        // The initial selection mirrors the server's favor flag. toggleFavor later reads it to
        // choose FAVOR or UNFAVOR.
        binding.likeButton.setSelected(detail != null && detail.favor);
        //收藏按钮
        binding.likeButton.setOnClickListener(v -> {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if(ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
            AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                @Override
                public void onLoginStatus(boolean b, String s) {
                    if(b) toggleFavor(detail);
                }
            });
        }else{
            toggleFavor(detail);
          }
        });
    }

    private void increaseDownloadCount() {
        // Without a loaded detail nothing is counted.
        if(detail == null) return;
        // The server is told only for a positive id, but the local count rises by one either way,
        // so 12 shows as 13.
        if(detail.id !=null && detail.id > 0){
            HashMap httpMap = Maps.newHashMap();
            httpMap.put("operationType", "DOWNLOAD");
            httpMap.put("imageId", String.valueOf(detail.id));
            mPresenter.countDownload(httpMap, null);
        }
        detail.downNum = detail.downNum+1;
        binding.downNum.setText(String.valueOf(detail.downNum));
    }

    @Override
    public void showLikeUsers(LikeResponeBean responeBean) {
        // The layout manager and an empty list are set on every call, so a null response leaves
        // the strip blank.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.likeUserList.setLayoutManager(layoutManager);
        binding.likeUserList.setItemView(LikeUserSmallVH.class).setFooterView(null).setPresenter(mPresenter)
                .replaceData(null);
        if(responeBean != null){
            // An empty data list only hides the more link; likeCount and the likeNum label keep
            // their earlier values.
            if(responeBean.data.isEmpty()){
                binding.likeMore.setVisibility(View.GONE);
            }else{
                likeUsers = responeBean.data;
                binding.likeUserList.replaceData(likeUsers);
                binding.likeUserList.setNestedScrollingEnabled(false);
                // A null total shows a bare "0" without going through the format string.
                binding.likeNum.setText(responeBean.total == null ? "0" :
                        String.format(getString(R.string.detail_like_num), String.valueOf(responeBean.total)));
                // The inline list shows at most 5 users; setLiked keeps the same cap.
                if(responeBean.total != null && responeBean.total > 5){
                    binding.likeMore.setVisibility(View.VISIBLE);
                }else{
                    binding.likeMore.setVisibility(View.GONE);
                }
                // likeCount restarts from the server total on every refresh, discarding the local
                // adjustments made in setLiked.
                likeCount = responeBean.total == null ? 0 : responeBean.total;
            }
        }

    }

    @Override
    public void setLiked(boolean success) {
        // On success the button has already been flipped by toggleFavor, so its selected state
        // tells which way the favor went.
        if(success){
            if(likeUsers == null){
                likeUsers = new ArrayList<>();
            }
            // Works on a copy, so likeUsers itself never changes here; the copy only feeds the
            // adapter.
            List<LikeUserBean> users = new ArrayList<>();
            users.addAll(likeUsers);
            AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
            // Without an account the login prompt is shown and the method returns without touching
            // the list or the count.
            if(accountInfoBean == null || accountInfoBean.getUser() == null){
                showMsg("请先登录");
                return;
            }
            LikeUserBean me = new LikeUserBean();
            me.user_id = accountInfoBean.getUser().user_id;
            me.user_name = accountInfoBean.getUser().user_name;
            me.user_img = accountInfoBean.getUser().user_img;
            // Unselected means the user just unfavored. The count drops by one and the first entry
            // with the user's id is removed.
            if(!binding.likeButton.isSelected()){
                likeCount -= 1;
                //取消收藏：从列表中移除自己
                Iterator<LikeUserBean> iterator = users.iterator();
                // index follows the iterator's position so remove(int) drops the matched element.
                // The break right after the removal stops the iterator from advancing over a
                // changed list, which would throw ConcurrentModificationException.
                int index = 0;
                while(iterator.hasNext()){
                    if(iterator.next().user_id.equals(me.user_id)){
                        users.remove(index);
                        break;
                    }
                    index++;
                }
            }else{
                likeCount += 1;
                // Favoring first removes any earlier entries for this user, scanning backwards so
                // each removal cannot shift indices still to be checked. The user is then put
                // first.
                for(int i = users.size() - 1; i >= 0; i--){
                    if(users.get(i).user_id.equals(me.user_id)) users.remove(i);
                }
                users.add(0, me);
                // Trims the strip back to five by dropping the tail. For example, five shown users
                // plus the new one makes six, so the last entry goes and the more tip appears.
                if(users.size() > 5){
                    users.remove(users.size() - 1);
                    binding.moreTip.setVisibility(View.VISIBLE);
                }
            }
            binding.likeUserList.replaceData(users);
            binding.likeNum.setText(String.format(getString(R.string.detail_like_num), String.valueOf(likeCount)));
            return;
        }
        //请求失败，恢复收藏按钮状态
        binding.likeButton.setSelected(!binding.likeButton.isSelected());
    }

    @Override
    public void showCommentList(HomeDataBean<CommentBean> comments) {
        // The previous list is emptied and dropped before the new page is shown, so later local
        // posts work on the new list.
        if(this.comments != null){
            this.comments.clear();
        }
        this.comments = null;
        if(comments != null && comments.data != null && !comments.data.isEmpty()){
            // renderComments makes comments.data the new this.comments, so local posts go into
            // that same list.
            renderComments(comments.data);
            binding.commentNum.setText(String.format(getString(R.string.detail_comment_num), String.valueOf(comments.total)));
            commentCount = comments.total;
        }else{
            // With no comments the field stays null, and postComment then starts a fresh list.
            binding.commentList.setItemView(GroupDetailCommentVH.class).setFooterView(null).setPresenter(mPresenter)
                    .replaceData(null);
        }
    }

    @Override
    public void showMsg(String s) {

        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    private void submitComment(long imageID){
        // The tag is cleared before the login and content checks. A failed login therefore turns
        // the next send into a top-level comment; empty reply text puts the tag back.
        Object tag = binding.sendButton.getTag();
        binding.sendButton.setTag(null);
        AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
        if(accountInfoBean == null || accountInfoBean.getUser() == null){
            showMsg("请先登录");
            return;
        }
        // A CommentBean tag means a reply to that comment. Anything else posts a top-level comment
        // on the image.
        if(tag != null && tag instanceof CommentBean){
            postReply(accountInfoBean.getUser(), (CommentBean) tag);
        }else{
            postComment(accountInfoBean.getUser(), imageID);
        }
        // The keyboard is hidden on every path past the login check, including when the entered
        // text was empty.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.commentEdit.getWindowToken(), 0);
    }

    /**
     * Paid items go through payment, with a login check inside AppUtils, and open the selector
     * only on success. Free items open it directly.
     */
    private void onBuyClick(View v, GroupDetailBean iconBean) {
        if(iconBean == null) return;
        if(!AppUtils.isFree(iconBean)){
            AppUtils.payWithLoginCheck(mContext, new String[]{String.valueOf(iconBean.id)}, (success, msg) -> {
                if(success){
                    //购买成功后改为下载状态
                    iconBean.is_free = "0";
                    iconBean.shouldBuy = false;
                    binding.downButton.setText("下载");
                    openIconSelector(iconBean);
                    //更新“我的已下载”
                    EventBus.getInstance().postEvent(new HasedMeEvent(0));
                }
            });
        }else{
            openIconSelector(iconBean);
        }
    }

    private void toggleFavor(DetailBean iconBean) {
        // Nothing happens while ProcessUtil reports a process as running.
        if(ProcessUtil.isProcessing())
            return;
        // A null or non-positive id sends no request and leaves the button unchanged.
        if(iconBean == null || iconBean.id == null || iconBean.id <= 0) return;
        HashMap httpMap = Maps.newHashMap();
        // The current selection picks the operation: selected means already favored, so the
        // request is UNFAVOR.
        httpMap.put("operationType", binding.likeButton.isSelected() ? "UNFAVOR" : "FAVOR");
        httpMap.put("imageId", String.valueOf(iconBean.id));
        mPresenter.likeIcon(httpMap, null);
        // The button flips before the response arrives; setLiked flips it back if the request
        // fails.
        binding.likeButton.setSelected(!binding.likeButton.isSelected());
    }

    private void postComment(@NonNull UserInfo user, long id){
        String content = binding.commentEdit.getText().toString();
        if(TextUtils.isEmpty(content)){
            showMsg("请输入评论内容");
            return;
        }
        // The comment is addressed to the author's user_id, taken from detail.user when present
        // and from detail.user_id otherwise.
        CommentSender.sendComment(mContext, String.valueOf(id), detail.user != null ? detail.user.user_id : String.valueOf(detail.user_id), content, this, (HashMap map) -> {
            String s = "评论失败";
            // A null map means no usable response came back, so the generic failure text is shown.
            if(map == null){
                showMsg(s);
                return;
            }
            // Only a message equal to "success" counts as success. Any other message is shown to
            // the user as the error text.
            if("success".equals(map.get("message"))){
                s = "评论成功";
                binding.commentEdit.setText("");
                // Builds the new comment locally, timestamped now, so it appears at the top
                // without reloading the list.
                CommentBean commentBean = new CommentBean();
                commentBean.content = content;
                commentBean.image_id = id;
                commentBean.user_name = user.user_name;
                commentBean.user_img = user.user_img;
                commentBean.user_id = Long.valueOf(user.user_id);
                commentBean.create_time = DateUtil.formatTime(System.currentTimeMillis());
                // An existing list gets the comment at index 0 and is re-rendered. Otherwise a new
                // one-item list becomes this.comments and is handed straight to the adapter.
                if(comments != null){
                    comments.add(0, commentBean);
                    renderComments(comments);
                }else{
                    comments = Lists.newArrayList();
                    comments.add(0, commentBean);
                    binding.commentList.replaceData(comments);
                }
                commentCount ++;
                binding.commentNum.setText(String.format(getString(R.string.detail_comment_num), String.valueOf(commentCount)));
            }else{
                s = (String) map.get("message");
            }
            showMsg(s);
        });
    }

    private void postReply(@NonNull UserInfo user, @NonNull CommentBean commentBean){
        String content = binding.commentEdit.getText().toString();
        if(TextUtils.isEmpty(content)){
            binding.sendButton.setTag(commentBean);
            showMsg("请输入回复内容");
            return;
        }
        // The reply is addressed to the comment's own id and to its author's user_id.
        CommentSender.sendReply(mContext, String.valueOf(commentBean.id), String.valueOf(commentBean.user_id),
                content,  this,(HashMap map) -> {
                    String s = "回复失败";
                    if(map == null) {
                        showMsg(s);
                        return;
                    }
                    if("success".equals(map.get("message"))){
                        s = "回复成功";
                        binding.commentEdit.setText("");
                        // The reply is attached locally only while a comment list exists. It goes
                        // to the front of that comment's replies, and the whole list is
                        // re-rendered.
                        if(comments != null){
                            if(commentBean.replys == null){
                                commentBean.replys = new ArrayList<>();
                            }
                            ReplyBean replyBean = new ReplyBean();
                            replyBean.comment_id = commentBean.id;
                            replyBean.content = content;
                            replyBean.user_id = Long.valueOf(user.user_id);
                            replyBean.user_name = user.user_name;
                            commentBean.replys.add(0, replyBean);
                            renderComments(comments);
                        }
                    }
                    // Unlike postComment, a non-success message still shows the generic failure
                    // text rather than the server's message.
                    showMsg(s);
                });
    }

    private void openIconSelector(GroupDetailBean iconBean) {
        IconSelectorActivity.launch(mContext, iconBean);
    }

    /**
     * Sets the item view and presenter again on each call, then makes the given list the current
     * this.comments. Callers pass either a fresh server page or the current list after changing
     * it.
     */
    private void renderComments(ArrayList<CommentBean> comments){
        XRecyclerView listView = binding.commentList.setItemView(GroupDetailCommentVH.class).setFooterView(null).setPresenter(mPresenter);
        this.comments = comments;
        listView.replaceData(comments);
        binding.commentList.setNestedScrollingEnabled(false);
    }

    private void share(){
        // Sharing is skipped while a process is running or before a detail has loaded.
        if(ProcessUtil.isProcessing()) return;
        if(detail == null)
            return;

        // The share text begins with the author's name, or with nothing when the detail has no
        // user. The custom layout's three buttons share to Sina, copy the share link to the
        // clipboard, or open the system chooser with the link as plain text.
        ShareDialog.launch("爱美屏推荐", "http://share.example/", (detail.user != null ? detail.user.user_name : "")+"暗搓搓的在[爱美屏]发表了自己的DIY作品，让我们一起去围观吧~", null, mContext, null, R.layout.share_dialog, (v, dialog) -> {
            v.findViewById(R.id.weibo_share).setOnClickListener(v1 -> dialog.shareMedia(SHARE_MEDIA.SINA));
            v.findViewById(R.id.copy_link_share).setOnClickListener(v1 -> {
                ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("http://share.example/");
                Toast.makeText(v1.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            });
            v.findViewById(R.id.more_share).setOnClickListener(v12 -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://share.example/");
                v.getContext().startActivity(Intent.createChooser(shareIntent, "分享"));
            });
        });
    }

}
