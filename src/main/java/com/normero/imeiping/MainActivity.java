/*
 * Shows a five-page swipeable welcome screen on first launch and opens HomeActivity once it is
 * completed; on later launches the pager is hidden and HomeActivity opens straight away. finish is
 * overridden to do nothing, so the screen closes only through enterHome calling super.finish. A
 * touch listener on the pager treats a tap that stays on the last page as completion, and onCreate
 * writes the first-launch flag after all this is set up.
 */
package com.normero.imeiping;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.normero.imeiping.module.getui.DemoIntentService;
import com.normero.imeiping.module.getui.DemoPushService;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.imeiping.module.utils.PreferenceHelper;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.igexin.sdk.PushManager;
import com.stephentuso.welcome.FullscreenParallaxPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends WelcomeActivity {

    /**
     * Kept so the touch listener can ask for the last viewable page index; the listener returns
     * early while this is null.
     */
    private WelcomeConfiguration welcomeConfig;
    private static String TAG = "MainActivity";

    @Override
    protected WelcomeConfiguration configuration() {
        welcomeConfig = new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(R.color.colorPrimary)
                .page(new FullscreenParallaxPage(R.layout.welcome_layout))
                .page(new FullscreenParallaxPage(R.layout.welcome_layout_02))
                .page(new FullscreenParallaxPage(R.layout.welcome_layout_03))
                .page(new FullscreenParallaxPage(R.layout.welcome_layout_04))
                .page(new FullscreenParallaxPage(R.layout.welcome_layout_05))
                .swipeToDismiss(true)
                .build();
        return welcomeConfig;
    }

    /**
     * 启动首页
     */
    private void scheduleEnterHome() {
        // Below API 21 the home screen opens at once; otherwise it opens after a 1000 ms delay on
        // a Handler bound to the current thread's looper.
        if (Build.VERSION.SDK_INT < 21) {
            enterHome();
        } else {
            new Handler().postDelayed(() -> enterHome(), 1_000L);
        }
    }

    /**
     * 启动App首页的方法
     */
    private void enterHome() {
        HomeActivity.start(this);
        // super.finish is needed because this class's own finish does nothing.
        super.finish();
    }

    @Override
    protected void completeWelcomeScreen() {
        // Also called by the touch listener when a tap ends on the last page.
        super.completeWelcomeScreen();
        scheduleEnterHome();
    }

    /**
     * 屏蔽 finish，只在进入首页时关闭欢迎界面
     */
    @Override
    public void finish() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设备推送开始
        PushManager.getInstance().initialize(this, DemoPushService.class);//初始化push服务
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);//注册接收消息服务
        //设备推送结束
        MobclickAgent.openActivityDurationTrack(false);//禁止默认的页面统计方式

        // The flag defaults to true, so only a stored false marks a repeat launch; then the
        // welcome root is hidden and the home screen is scheduled without any tap.
        if (!PreferenceHelper.getInstance(this).getBoolean("_is_first_launch", true)) {
            findViewById(R.id.wel_root).setVisibility(View.GONE);
            scheduleEnterHome();
        }

        // Hidden on every launch, so the base class's bottom frame never shows.
        findViewById(R.id.wel_bottom_frame).setVisibility(View.GONE);
        findViewById(R.id.wel_view_pager).setOnTouchListener(new View.OnTouchListener() {
            // -1 means no tap is in progress or it was cancelled; a pager index is never negative,
            // so -1 never matches in ACTION_UP.
            private int downPageIndex = -1;
            private PointF downPoint = null;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (welcomeConfig == null) return false;
                if (viewPager == null) return false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.downPageIndex = viewPager.getCurrentItem();
                        this.downPoint = new PointF(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (this.downPoint != null) {
                            // Movement over 100 px on either axis cancels the tap. For example,
                            // down at x=50 and a move to x=180 gives 130, so a swipe never counts
                            // as completion.
                            if (Math.abs(event.getX() - this.downPoint.x) > 100f
                                    || Math.abs(event.getY() - this.downPoint.y) > 100f) {
                                this.downPageIndex = -1;
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        this.downPoint = null;
                        // Completion requires the page to be unchanged since ACTION_DOWN,
                        // ProcessUtil not reporting work in progress, and the current page being
                        // the last viewable one.
                        if (viewPager.getCurrentItem() == this.downPageIndex && !ProcessUtil.isProcessing()) {
                            int lastViewablePageIndex = welcomeConfig.lastViewablePageIndex();
                            if (viewPager.getCurrentItem() == lastViewablePageIndex) {
                                completeWelcomeScreen();
                                return false;
                            }
                        }
                        break;
                    default:
                        return false;
                }
                // Every path returns false, so the pager still receives the events and can swipe.
                return false;
            }
        });
        // Written after setup, so the next launch takes the skip path above.
        PreferenceHelper.getInstance(this).putBoolean("_is_first_launch", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
