/*
 * launch stores the caller's callbacks in the static PENDING map under a fresh request id. It then
 * starts this activity with the share data and the layout id as extras. onCreate takes the
 * callbacks back out by that id, shows the layout at the bottom and hands the view to
 * OnViewCreated. The caller's views then call shareMedia, which sends the text and link to the
 * chosen platform's app through ACTION_SEND if that app is installed.
 */
package com.normero.lib.thirdutils.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.normero.lib.thirdutils.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share sheet: a page at the bottom of the screen showing the caller's layout, which the caller
 * wires in {@link OnViewCreated}. {@link #shareMedia} hands the text and link to the platform's
 * app, if it is installed.
 */
public class ShareDialog extends Activity {

    public interface OnViewCreated {
        void onViewCreated(View view, ShareDialog dialog);
    }

    /** told whether the platform's app could be opened */
    public interface OnShareListener {
        void onShare(SHARE_MEDIA media, boolean opened);
    }

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_LAYOUT = "layout";
    private static final String EXTRA_REQUEST_ID = "request_id";
    /**
     * Callbacks cannot travel in an Intent, so they wait here under the request id: slot 0 holds
     * OnViewCreated and slot 1 holds OnShareListener.
     */
    private static final SparseArray<Object[]> PENDING = new SparseArray<>();
    /**
     * Ids start at 1, so an intent without the extra reads 0 and finds no entry.
     */
    private static int nextRequestId = 1;

    private String title;
    private String url;
    private String text;
    private OnShareListener shareListener;

    /**
     * imageUrl is not sent: the platforms get the text and the link.
     */
    public static void launch(String title, String url, String text, String imageUrl, Context context,
                              OnShareListener listener, @LayoutRes int layoutId, OnViewCreated onViewCreated) {
        int requestId;
        // The lock keeps the id counter and the map in step when the id is issued and the entry is
        // stored.
        synchronized (PENDING) {
            requestId = nextRequestId++;
            PENDING.put(requestId, new Object[]{onViewCreated, listener});
        }
        Intent intent = new Intent(context, ShareDialog.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_LAYOUT, layoutId)
                .putExtra(EXTRA_REQUEST_ID, requestId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the window is created with it.
        setTheme(R.style.lib_share_dialog);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        url = intent.getStringExtra(EXTRA_URL);
        text = intent.getStringExtra(EXTRA_TEXT);
        Object[] pending;
        synchronized (PENDING) {
            int requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0);
            pending = PENDING.get(requestId);
            // The entry is removed on first use, so a later recreation of this page with the same
            // intent finds nothing and closes.
            PENDING.remove(requestId);
        }
        int layoutId = intent.getIntExtra(EXTRA_LAYOUT, 0);
        if (pending == null || layoutId == 0) {
            // recreated after the app's process was gone: the caller's wiring is lost
            finish();
            return;
        }
        shareListener = (OnShareListener) pending[1];
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(view);
        Window window = getWindow();
        // Full width and content height, pinned to the bottom of the screen, give the page its
        // sheet shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        ((OnViewCreated) pending[0]).onViewCreated(view, this);
    }

    public void shareMedia(SHARE_MEDIA media) {
        String packageName;
        String appName;
        // Only SINA and QQ are matched; every other SHARE_MEDIA value opens the WeChat package.
        switch (media) {
            case SINA:
                packageName = "com.sina.weibo";
                appName = "微博";
                break;
            case QQ:
                packageName = "com.tencent.mobileqq";
                appName = "QQ";
                break;
            default:
                packageName = "com.tencent.mm";
                appName = "微信";
                break;
        }
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // alone decides installed.
            getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setPackage(packageName)
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? text : text + " " + url);
            startActivity(send);
        } else if (shareListener == null) {
            Toast.makeText(this, "未安装" + appName + "客户端", Toast.LENGTH_SHORT).show();
        }
        if (shareListener != null) {
            shareListener.onShare(media, installed);
        }
        // The sheet stays open when the app is missing, so the user can pick another platform.
        if (installed) {
            finish();
        }
    }
}
