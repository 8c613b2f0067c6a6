/*
 * Shows a web page in an AgentWeb view under a top bar with a title and a back button. start
 * passes the title and URL as extras; onCreateActivity reads them, styles the status bar and
 * builds the AgentWeb inside the root view, which loads the URL. The back button and the back key
 * both try agentWeb.back() before closing, and cookies are cleared in onDestroy.
 */
package com.normero.imeiping.module.h5;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.TopBarLayoutBinding;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

@ActivityFragmentInject(
        contentViewId = R.layout.h5_activity
)
public class H5Activity extends BaseIMPActivity {
    public static String EXTRA_TITLE_NAME = "titleName";
    public static String EXTRA_URL = "url";
    private TopBarLayoutBinding binding;

    /**
     * Both stay empty if the intent carries no extras. If extras exist but a key is missing,
     * getString returns null instead.
     */
    private String titleName = "";
    private String url = "";
    private AgentWeb agentWeb;

    /**
     * Does nothing for a null or empty URL, or while ProcessUtil.isProcessing() returns true.
     */
    public static void start(Context context, String titleName, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * Removes all cookies and session cookies, then turns cookie acceptance back on for later
     * WebViews. Any exception is printed and not rethrown.
     */
    private void clearCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding= (TopBarLayoutBinding) binding;
    }

    @Override
    public void onCreateActivity(Bundle state) {
        super.onCreateActivity(state);

        // Uses the binding stored by initView, so initView must have run before this point.
        StatusBarUtil.setTransparentForImageViewInFragment(this, binding.topBar.getRoot());
        StatusBarUtil.setStatusBarFontDark(this, true);

        if (getIntent() != null && getIntent().getExtras() != null) {
            titleName = getIntent().getExtras().getString(EXTRA_TITLE_NAME);
            url = getIntent().getExtras().getString(EXTRA_URL);
        }

        binding.topBar.titleText.setText(titleName);
        // Closes only when agentWeb is not yet built or agentWeb.back() returns false.
        binding.topBar.backBtn.setOnClickListener(v -> {
            if(null == agentWeb || !agentWeb.back()) {
                finish();
            }
        });

        // The web view is attached to the root layout with -1 (MATCH_PARENT) width and height.
        // go(url) starts loading the URL read from the extras above.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) binding.getRoot(), new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback((ChromeClientCallbackManager.ReceivedTitleCallback) null)
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(new WebViewClient())
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            clearCookies();
        }catch (Exception e){
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed by returning true, so the default handling never runs a
        // second time. The activity closes through onBackPressed only when agentWeb is missing or
        // back() returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null == agentWeb || !agentWeb.back()) {
                super.onBackPressed();
            }
            return true;
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
