/*
 * Hosts the app's five tab fragments in one pager and keeps the current page equal, by index, to
 * the bottom bar's checked child, so the fragment list order must match the bar's child order.
 * Opening the mine tab needs a non-empty login ticket, and so does opening the message screen from
 * a recognised push; without one, the login screen comes first. Event-bus events move the pager to
 * the first or last tab. onCreateActivity reads binding, so initView must already have set it.
 * Fragments are saved under their simple class names and looked up by the same names on
 * recreation.
 */
package com.normero.imeiping.module.home.main;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.MainActivityBinding;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.getui.DemoIntentService;
import com.normero.imeiping.module.getui.DemoPushService;
import com.normero.imeiping.module.icon.main.IconFragment;
import com.normero.imeiping.module.login.LoginActivity;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.login.LoginStatusEvent;
import com.normero.imeiping.module.mine.setting.fragment.MsgMainActivity;
import com.normero.imeiping.module.mine.tab.MineFragment;
import com.normero.imeiping.module.mine.tab.MineInfoEvent;
import com.normero.imeiping.module.diy.main.DiyFragment;
import com.normero.imeiping.module.wallpaper.main.WallpaperFragment;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.google.common.eventbus.Subscribe;
import com.igexin.sdk.PushManager;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

@ActivityFragmentInject(contentViewId = R.layout.home_activity)
final public class HomeActivity extends BaseIMPActivity<HomePresenter, HomeModule> {
    /**
     * Log tag used when the update check reports an available update.
     */
    private static String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set in initView; the pager setup, the tab listeners, the event handler and the exit hint all
     * reach the views through it.
     */
    private MainActivityBinding binding;

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press is always more than 2000 ms later, so that press only shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Kept as fields so that onSaveInstanceState can save them and onCreateActivity can reuse
     * restored instances instead of creating duplicates.
     */
    private HomeFragment homeFragment;
    private IconFragment iconFragment;
    private DiyFragment diyFragment;
    private WallpaperFragment wallpaperFragment;
    private MineFragment mineFragment;


    /**
     * Launches this screen as the root of a new task and clears the task's other activities;
     * nothing happens while ProcessUtil.isProcessing() returns true.
     */
    public static void start(@NonNull Context mContext) {
        if (ProcessUtil.isProcessing()) return;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 处理推送消息启动, 未登录时先登录再打开消息页
     * @param intent 启动的 Intent
     * @return 是否是指定的推送
     */
    private boolean handlePushIntent(Intent intent) {
        if(intent != null) {
            // The push kind travels in the string extra keyed "DemoIntentService". Only COMMENT,
            // FANS, LIKE, NOTIFY and PUSH_COMMON count, so a missing, empty or other value falls
            // through to false.
            String pushContent = intent.getStringExtra("DemoIntentService");
            if(!TextUtils.isEmpty(pushContent)) {
                boolean flag = false; //是否是指定的推送
                if("COMMENT".equals(pushContent)) {
                    flag = true;
                } else if("FANS".equals(pushContent)) {
                    flag = true;
                } else if("LIKE".equals(pushContent)) {
                    flag = true;
                }else if("NOTIFY".equals(pushContent)) {
                    flag = true;
                } else if("PUSH_COMMON".equals(pushContent)) {
                    flag = true;
                }
                if(flag) {
                    TicketBean ticketBean = TicketBean.getInstance(this);
                    // A missing bean or an empty ticket means the user is not logged in. The login
                    // screen opens, and the message screen follows only if login succeeds; a
                    // failed login leaves the user here.
                    if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                        LoginActivity.start(this, new LoginListener() {
                            @Override
                            public void onLoginStatus(boolean isLogin, String errMsg) {
                                if(isLogin) {
                                    MsgMainActivity.start(HomeActivity.this);
                                }
                            }
                        });
                    } else {
                        MsgMainActivity.start(HomeActivity.this);
                    }
                    // True is returned even while login is still pending, so callers treat the
                    // intent as consumed.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reopens this screen with FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities stacked
     * above an existing instance; the MineInfoEvent handler uses it.
     */
    public static void startClearTop(@NonNull Context mContext) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Two back presses within 2000 ms exit. For example, a press at 10000 ms shows the hint and
     * stores 10000. A press at 11500 ms (1500 apart) closes the screen, while one at 13000 ms
     * (3000 apart) only shows the hint again.
     */
    public void exitApp() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Snackbar.make(binding.homePager, "再按一次退出程序", Snackbar.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Notifies the analytics SDK that the process is ending before the screen finishes.
            MobclickAgent.onKillProcess(this);
            finish();
        }
    }

    /**
     * 版本检测更新
     */
    private void checkUpdate(){

        // All three strategy answers are true: the update dialog is shown after logging the
        // update, download progress is shown, and the download installs automatically. check()
        // then starts the lookup.
        UpdateBuilder.create().strategy(new UpdateStrategy(){
            @Override
            public boolean isShowUpdateDialog(Update update) {
                KLog.e(TAG,"开始要更新了:"+update.toString());
                return true;
            }

            @Override
            public boolean isShowDownloadDialog() {
                return true;
            }

            @Override
            public boolean isAutoInstall() {
                return true;
            }
        }).check();
    }

    /**
     * Gives the presenter this activity as its view and the module as its model; the middle
     * argument is passed as null.
     */
    @Override
    public void initPresenter() {
        ((HomePresenter) mPresenter).setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        // Stored before the push check, so binding is set even when a push launch returns early.
        this.binding = (MainActivityBinding) viewDataBinding;
        // A recognised push launch stops here, which skips push SDK setup, the swipe-back change
        // and the update check for this instance.
        if(handlePushIntent(getIntent())) return ;
        //初始化个推
        PushManager.getInstance().initialize(this, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
        // Swipe-back closing is turned off for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        checkUpdate();
    }


    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        super.onCreateActivity(savedInstanceState);

        // Reports RESULT_OK to any activity that started this one for a result.
        setResult(RESULT_OK);


        //恢复fragment
        if (savedInstanceState != null) {
            // After recreation the fragment manager already holds the old fragments. They are
            // fetched by the keys that onSaveInstanceState wrote, and the instanceof checks drop
            // anything of another type, which leaves that field null.
            Fragment h = getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getSimpleName());
            Fragment i = getSupportFragmentManager().getFragment(savedInstanceState, IconFragment.class.getSimpleName());
            Fragment d = getSupportFragmentManager().getFragment(savedInstanceState, DiyFragment.class.getSimpleName());
            Fragment w = getSupportFragmentManager().getFragment(savedInstanceState, WallpaperFragment.class.getSimpleName());
            Fragment m = getSupportFragmentManager().getFragment(savedInstanceState, MineFragment.class.getSimpleName());
            if (h != null && h instanceof HomeFragment) {
                homeFragment = (HomeFragment) h;
            }
            if (i != null && i instanceof IconFragment) {
                iconFragment = (IconFragment) i;
            }
            if (d != null && d instanceof DiyFragment) {
                diyFragment = (DiyFragment) d;
            }
            if (w != null && w instanceof WallpaperFragment) {
                wallpaperFragment = (WallpaperFragment) w;
            }
            if (m != null && m instanceof MineFragment) {
                mineFragment = (MineFragment) m;
            }
        }
        //初始化fragment
        List<Fragment> fragmentList = new ArrayList<>();
        // Any fragment that was not restored is created fresh, so all five fields are non-null
        // from here on.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (iconFragment == null) {
            iconFragment = IconFragment.newInstance();
        }
        if (diyFragment == null) {
            diyFragment = DiyFragment.newInstance();
        }
        if (wallpaperFragment == null) {
            wallpaperFragment = WallpaperFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance(null);
        }
        // List order fixes each page index: 0 home, 1 icon, 2 DIY, 3 wallpaper, 4 mine. It must
        // match the bar's child order, because page and child indexes are used interchangeably.
        fragmentList.add(homeFragment);
        fragmentList.add(iconFragment);
        fragmentList.add(diyFragment);
        fragmentList.add(wallpaperFragment);
        fragmentList.add(mineFragment);
        binding.homePager.setNoScroll(true);
        //viewpager
        binding.homePager.setOffscreenPageLimit(fragmentList.size());
        binding.homePager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
                fragmentList, null));
        binding.homePager.setCurrentItem(0);
        // The checked-change listener is not attached yet, so checking the first child here only
        // syncs the bar with page 0.
        binding.bottomBar.check(binding.bottomBar.getChildAt(0).getId());
        binding.homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Syncs the bar to the page. The check fires the bar's listener, which sets the
                // pager to this same index.
                binding.bottomBar.check(binding.bottomBar.getChildAt(arg0).getId());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // i is the id of the newly checked child; ids of zero or below are ignored.
        binding.bottomBar.setOnCheckedChangeListener((group, i) -> {
            if (group == null || i <= 0) return;
            // The mine tab needs a non-empty ticket; without one, the page is not switched.
            if (i == binding.mineButton.getId()) {
                TicketBean ticketBean = TicketBean.getInstance(mContext);
                // Without a ticket, the bar is checked back on the current page's child before
                // login opens, so it never shows mine over another page. The listener fires again
                // for that re-check and just keeps the same page.
                if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                    //更新tab
                    group.check(group.getChildAt(binding.homePager.getCurrentItem()).getId());

                    LoginActivity.start(mContext, new LoginListener() {
                        @Override
                        public void onLoginStatus(boolean isLogin, String errMsg) {
                            if (isLogin) {
                                if (binding != null) {
                                    // Mine is taken to be the bar's last child. With five children
                                    // that is index 4, which is also mineFragment's page, so a
                                    // successful login lands there.
                                    int index = binding.bottomBar.getChildCount() - 1;
                                    if (binding.homePager != null) {
                                        binding.homePager.setCurrentItem(index);
                                    }
                                    if (binding.bottomBar != null) {
                                        binding.bottomBar.check(binding.bottomBar.getChildAt(index).getId());
                                    }
                                }
                            }
                        }
                    });
                    // The page switch below is skipped; only a successful login moves to mine.
                    return;
                }
            }

            // Finds the checked id's child index by scanning the children; an id that matches no
            // child leaves the page unchanged.
            for (int index = 0; index < group.getChildCount(); index++) {
                View childView = group.getChildAt(index);
                if (childView.getId() == i) {
                    binding.homePager.setCurrentItem(index);
                    break;
                }
            }

        });
    }

    /**
     * Receives event-bus posts after the base handling. Null events are ignored, and only
     * LoginStatusEvent and MineInfoEvent change tabs.
     */
    @Override
    @Subscribe
    public void onEventBus(BaseEventModel event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof LoginStatusEvent) {
            //登录状态
            switch (event.getCommond()) {
                // Command -1 returns to page 0 and its bar child; command 0 and any other command
                // leave the tabs as they are.
                case -1:
                    //回到首页
                    if (binding != null) {
                        if (binding.homePager != null) {
                            binding.homePager.setCurrentItem(0);
                        }
                        if (binding.bottomBar != null) {
                            binding.bottomBar.check(binding.bottomBar.getChildAt(0).getId());
                        }
                    }
                    break;
                case 0:

                    break;

            }
        } else if (event instanceof MineInfoEvent) {
            if (binding != null) {
                // Moves to the last page and its bar child, then reopens this screen with
                // startClearTop so it comes to the front.
                int index = binding.bottomBar.getChildCount() - 1;
                if (binding.homePager != null) {
                    binding.homePager.setCurrentItem(index);
                }
                if (binding.bottomBar != null) {
                    binding.bottomBar.check(binding.bottomBar.getChildAt(index).getId());
                }
                startClearTop(this);
            }
        }
    }

    /**
     * A back key-down goes to exitApp and is reported as handled, so the default back action never
     * finishes the screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitApp();
            return true;
        }

        // Back is handled above through exitApp; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理新的 Intent 中的推送内容
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // A recognised push opens the message screen and the base onNewIntent is not called; any
        // other intent goes to the base handling.
        if(!handlePushIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each fragment is saved only while it is added to the manager, because putFragment
        // rejects fragments the manager does not hold. The simple class names are the keys that
        // onCreateActivity reads back.
        super.onSaveInstanceState(outState);
        //保存状态
        if (homeFragment != null && homeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getSimpleName(), homeFragment);
        }

        if (iconFragment != null && iconFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, IconFragment.class.getSimpleName(), iconFragment);
        }

        if (diyFragment != null && diyFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, DiyFragment.class.getSimpleName(), diyFragment);
        }

        if (wallpaperFragment != null && wallpaperFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, WallpaperFragment.class.getSimpleName(), wallpaperFragment);
        }

        if (mineFragment != null && mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, MineFragment.class.getSimpleName(), mineFragment);
        }
    }

}
