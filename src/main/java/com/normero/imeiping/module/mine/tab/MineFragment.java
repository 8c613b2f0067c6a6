/*
 * Builds the user home page, either for the logged-in user or for another user picked by the
 * "userID" argument. initView decides the mode, wires the header buttons, creates the tab pager
 * and registers for EventBus only in own-page mode. Own-page data comes from the cached
 * AccountInfoBean and is refreshed on resume, on login events and on focus events. Another user's
 * data is loaded by id. toggleFocus follows or unfollows that other user, updates the local fan
 * count and posts MineFocusEvent, which the own page uses to adjust its stored focus count.
 */
package com.normero.imeiping.module.mine.tab;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserHomeBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.login.LoginHelper;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.login.LoginStatusEvent;
import com.normero.imeiping.module.mine.setting.SettingActivity;
import com.normero.imeiping.module.mine.setting.fragment.MsgMainActivity;
import com.normero.imeiping.module.mine.setting.fragment.PeopleActivity;
import com.normero.imeiping.module.mine.tab.fans.FansListActivity;
import com.normero.imeiping.module.mine.tab.focus.FocusActivity;
import com.normero.imeiping.module.mine.tab.fragment.MoreFragment;
import com.normero.imeiping.module.mine.tab.fragment.collect.CollectTabsFragment;
import com.normero.imeiping.module.mine.tab.fragment.hased.HasedTabFragment;
import com.normero.imeiping.module.mine.tab.fragment.PublicFragment;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.mine_fragment
)
public final class MineFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {

    /**
     * The id is read back in initView; null or empty selects own-page mode.
     */
    public static MineFragment newInstance(String userID) {
        MineFragment fragment = new MineFragment();
        Bundle b = new Bundle();
        b.putString("userID", userID);
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * Fixed once in initView from the argument, and checked by every event handler and loader.
     */
    private boolean isOtherUser = false;//是否为他人用户详情页
    /**
     * Local copy of the fan count, so toggleFocus can change the label without reloading the
     * account.
     */
    private int fansCount;
    private String userId;
    private UserHomeBinding binding;
    /**
     * Kept so bindAccountInfo can forward account data to the "more" tab; replaced each time
     * setupTabs runs.
     */
    private MoreFragment moreFragment;// “更多”标签页

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        // 关闭滑动返回
        setSwipeBackEnable(false);
        // The layout mine_fragment must produce a UserHomeBinding, or this cast fails.
        binding = (UserHomeBinding) viewDataBinding;

        //toolbar 与 状态栏 适配 - 使布局北侵到状态栏区域
        StatusBarUtil.setTransparentForImageViewInFragment(_mActivity,binding.topTitleLayout);
        // setStateListAnimator only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.appBar.setStateListAnimator(null);
        }

        userId = getArguments().getString("userID");
        isOtherUser = !TextUtils.isEmpty(userId);

        // Own page: messages and settings are available, and the focus and fans labels open their
        // lists. Here userId is null or empty.
        if (!isOtherUser) {
            binding.messageButton.setVisibility(View.VISIBLE);
            binding.settingButton.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.GONE);
            binding.otherFocusButton.setVisibility(View.GONE);
            binding.messageButton.setOnClickListener(v -> MsgMainActivity.start(v.getContext()));
            binding.settingButton.setOnClickListener(v -> SettingActivity.launch(v.getContext()));
            binding.focusText.setOnClickListener(v -> FocusActivity.start(v.getContext(), userId));
            binding.fansText.setOnClickListener(v -> FansListActivity.start(v.getContext()));
        } else {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.messageButton.setVisibility(View.GONE);
            binding.settingButton.setVisibility(View.GONE);
            binding.otherFocusButton.setVisibility(View.VISIBLE);

            // 他人页面
            binding.backButton.setOnClickListener(v -> pop());
            // Following requires a login ticket. Without one, the login flow runs and the toggle
            // happens only after a successful login.
            binding.otherFocusButton.setOnClickListener(v -> {
                TicketBean ticketBean = TicketBean.getInstance(mContext);
                if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {


                    AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                        @Override
                        public void onLoginStatus(boolean b, String from) {
                            if (b) {
                                toggleFocus();
                            }
                        }

                    });

                } else {
                    toggleFocus();
                }
            });
        }
        TicketBean ticketBean = TicketBean.getInstance(mContext);
        // Another user's page loads by id and builds its tabs at once. It returns before
        // registering, so it never receives login or focus events.
        if(isOtherUser){
            isFragmentVisible();
            setupTabs();
            return;
        }else if (ticketBean != null && !TextUtils.isEmpty(ticketBean.ticket)) {
            setupTabs();
        }
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        // Only non-negative commands on the own page count as login changes that rebuild the tabs.
        if (event != null && event.getCommond() >= 0 && !isOtherUser) {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean != null && !TextUtils.isEmpty(ticketBean.ticket)) {
                setupTabs();
            }
        }
    }

    @Subscribe
    public void onEventBus(MineFocusEvent event) {
        if (!isOtherUser) {
            //自己中
            AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(mContext);
            // Example: with countOfFocus 0, command 1 gives -1, which is clamped to 0. Other
            // commands change nothing but still persist and rebind.
            switch (event.getCommond()) {
                case 0:
                    accountInfoBean.getUser().countOfFocus = accountInfoBean.getUser().countOfFocus+1;
                    break;
                case 1:
                    accountInfoBean.getUser().countOfFocus = accountInfoBean.getUser().countOfFocus - 1;
                    if (accountInfoBean.getUser().countOfFocus < 0) {
                        accountInfoBean.getUser().countOfFocus = 0;
                    }
                    break;
            }
            // The updated bean is saved before rebinding, so isFragmentVisible reads the new count
            // from the cache.
            AccountInfoBean.updateAccountInfoBean(mContext, accountInfoBean);
            isFragmentVisible();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Another user's page is loaded once in initView, so only the own page rebinds on each
        // resume.
        if (!isOtherUser)
            isFragmentVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On the own page, reloads the counts from LoginHelper.loadAccountInfo on every visibility
        // change while the view exists and also resets fansCount. A missing user or count shows 0.
        LoginHelper.loadAccountInfo(mContext, this, (isSuccess, msg, info) -> {
            // binding stays null until initView runs, so a result arriving earlier is dropped.
            if (isSuccess && binding != null && !isOtherUser) {
                binding.focusText.setText(new StringBuilder().append("关注").append("  ").append(info == null || info.getUser() == null ||  info.getUser().countOfFocus == null ? "0" : String.valueOf(info.getUser().countOfFocus)));
                fansCount = info == null || info.getUser() == null || info.getUser().countOfFans == null ? 0 : info.getUser().countOfFans;
                binding.fansText.setText(new StringBuilder().append("粉丝").append("  ").append(info == null || info.getUser() == null || info.getUser().countOfFans == null ? "0" : String.valueOf(info.getUser().countOfFans)));
            }
        });
    }


    /**
     * 绑定数据
     */
    private void bindAccountInfo(AccountInfoBean accountInfoBean) {
        // Reverses showNotLogin by showing the content and hiding the empty layout.
        binding.appBar.setVisibility(View.VISIBLE);
        binding.iconPager.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);

        // A missing user passes an empty URL, so the default avatar drawable is used.
        GlideImageLoader.getInstance().displayCircleNetImage(
                      mContext,
                      accountInfoBean != null && accountInfoBean.getUser() != null ? accountInfoBean.getUser().user_img : "",
                      R.drawable.personal_profile_pic_default,
                     R.drawable.personal_profile_pic_default,
                      binding.avatarImage);

        // 如果是本人是可以进去编辑的（只能自己点自己可以进去）
        if (!isOtherUser) {
            // Enabled state is set explicitly both ways, because the same view may be rebound in
            // either mode.
            binding.avatarImage.setEnabled(true);
            //自己界面点自己可以进去编辑界面
            binding.avatarImage.setOnClickListener(v -> {
                PeopleActivity.start(v.getContext());
            });
        } else
            binding.avatarImage.setEnabled(false);

        //昵称
        binding.nameSexText.setText(
                Strings.nullToEmpty(
                        accountInfoBean != null && accountInfoBean.getUser() != null
                                ?
                                (TextUtils.isEmpty(accountInfoBean.getUser().user_name) ? accountInfoBean.getUser().account : accountInfoBean.getUser().user_name)
                                : ""
                )
        );

        // 性别
        if (accountInfoBean != null &&accountInfoBean.user!=null&&  "male".equals(accountInfoBean.user.sex)) {
            binding.sexImage.setImageResource(R.drawable.icon_male);
        } else if (accountInfoBean != null &&accountInfoBean.user!=null&& "female".equals(accountInfoBean.user.sex)) {
            binding.sexImage.setImageResource(R.drawable.icon_female);
        } else {
            // Resource 0 clears the icon for an unknown or missing sex.
            binding.sexImage.setImageResource(0);
        }
        // 个性签名
        binding.descriptionText.setText(
                accountInfoBean != null && accountInfoBean.getUser() != null ?
                        Strings.nullToEmpty(accountInfoBean.getUser().user_sign) :
                        ""
        );

        // 关注
        binding.focusText.setText(new StringBuilder()
                .append("关注")
                .append("  ")
                .append(accountInfoBean == null || accountInfoBean.getUser() == null||  accountInfoBean.getUser().countOfFocus == null ? "0" : String.valueOf(accountInfoBean.getUser().countOfFocus))
        );

        // 粉丝
        fansCount = accountInfoBean == null || accountInfoBean.getUser() == null || accountInfoBean.getUser().countOfFans == null ? 0 : accountInfoBean.getUser().countOfFans;
        binding.fansText.setText(new StringBuilder()
                .append("粉丝")
                .append("  ")
                .append(accountInfoBean == null || accountInfoBean.getUser() == null || accountInfoBean.getUser().countOfFans == null ? "0" : String.valueOf(accountInfoBean.getUser().countOfFans))
        );

        //关注按钮
        binding.otherFocusButton.setSelected(
                accountInfoBean == null || accountInfoBean.getUser() == null || accountInfoBean.getUser().focusByCurrentUser == null || !accountInfoBean.getUser().focusByCurrentUser ? false : true
        );

        // The button label is derived from the selected state, which toggleFocus also reads to
        // choose between following and unfollowing.
        binding.otherFocusButton.setText(binding.otherFocusButton.isSelected() ? "已关注" : "关注");

        //封面图
        GlideProxy.getInstance(binding.coverImage)
                .isZipViewMaxSize(false)
                .setDefaultDrawableId(R.drawable.personal_title_pic)
                .setFailureDrawableId(R.drawable.personal_title_pic)
                .loadNetImage(accountInfoBean != null && accountInfoBean.getUser() != null ? accountInfoBean.getUser().cover_url : "");
        // moreFragment is null until setupTabs has run, for example on a logged-out own page.
        if (moreFragment != null) {
            moreFragment.bindAccountInfo(accountInfoBean);
        }

    }

    /**
     * 获取界面中的数据
     */
    private void isFragmentVisible() {
        // The own page binds the cached account whenever a ticket object exists. The ticket string
        // itself is not checked here.
        if (!isOtherUser) {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean != null) {
                bindAccountInfo(AccountInfoBean.getInstance(mContext));
            }
        } else
            LoginHelper.loadAccountInfoById(mContext, userId, this, (isSuccess, msg, accountInfoBean) -> {
                if (isSuccess) {
                    bindAccountInfo(accountInfoBean);
                } else {
                    // A failed load of another user's data replaces the page with the empty
                    // layout, whose back button closes the fragment.
                    showNotLogin();
                }
            });
    }

    private void showNotLogin() {
        binding.appBar.setVisibility(View.GONE);
        binding.iconPager.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyBackButton.setOnClickListener(v -> {
            pop();
        });
    }

    /**
     * 初始化标签
     */
    private void setupTabs() {
        // Own page: 发布, 收藏, 已购, 更多 (four tabs). Another user's page leaves out 已购, giving three
        // tabs. Each call builds a fresh adapter and fragment list.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        titles.add("发布");
        fragmentList.add(PublicFragment.newInstance(userId));
        titles.add("收藏");
        fragmentList.add(CollectTabsFragment.newInstance(userId));

        if (!isOtherUser) {
            //别人不能看到自己已购

            titles.add("已购");
            fragmentList.add(HasedTabFragment.newInstance());
        }

        titles.add("更多");
        moreFragment = MoreFragment.newInstance(isOtherUser, userId);
        fragmentList.add(moreFragment);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(),
                fragmentList,
                titles);
        // The offscreen limit equals the tab count, so every tab page is kept alive once created.
        binding.iconPager.setOffscreenPageLimit(fragmentList.size());
        binding.iconPager.setAdapter(adapter);
        // 设置viewpager
        binding.tabLayout.setupWithViewPager(binding.iconPager);
        TabFragmentAdapter.setTabMargins(mContext, binding.tabLayout, 10, 10, 50);
    }

    /**
     * 关注或取消关注
     */
    private void toggleFocus() {
        HashMap map = Maps.newHashMap();
        map.put("focus_id", userId);
        // The choice uses the selected state before the flip below, so the request matches what
        // the button showed when tapped.
        if (binding.otherFocusButton.isSelected()) {
            mPresenter.cancelFocus(map,model-> {
                    // Example: fansCount 5 becomes 4, and 0 stays 0. MineFocusEvent(1) then lets
                    // the own page lower its focus count.
                    if (fansCount != 0) {
                        --fansCount;
                    }
                    binding.fansText.setText("粉丝" + "  " + String.valueOf(fansCount));
                    EventBus.getInstance().postEvent(new MineFocusEvent(1));
            });
        } else {
            mPresenter.focusUser(map,model-> {
                // Example: fansCount 5 becomes 6, and MineFocusEvent(0) raises the own page's
                // focus count.
                ++fansCount;
                binding.fansText.setText("粉丝" + "  " + String.valueOf(fansCount));
                EventBus.getInstance().postEvent(new MineFocusEvent(0));
            });
        }
        // The button flips right away, before the server responds; the fan count changes only
        // inside the success callbacks above.
        binding.otherFocusButton.setSelected(!binding.otherFocusButton.isSelected());
        binding.otherFocusButton.setText(binding.otherFocusButton.isSelected() ? "已关注" : "关注");
    }


    @Override
    public void showMsg(String msg) {
        // Implements MineView so presenter messages show as short toasts.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
