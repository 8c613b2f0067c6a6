// Stand-in for com.umeng.socialize.UMShareAPI (UMeng share): third-party sign-in without the
// platforms' SDKs. It never makes up a user: the listener hears onError when the platform's app is
// not installed, and onCancel otherwise, since there is no SDK to hand the sign-in to.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Reports to the listener on the main thread, as the platforms' answers would arrive. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        boolean installed = isInstalled(activity, platform);
        main.post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用"));
            }
        });
    }

    /** Nothing waits for a result: no platform app is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the answers not yet delivered. */
    public void release() {
        main.removeCallbacksAndMessages(null);
    }

    private static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        String packageName;
        switch (platform) {
            case WEIXIN:
                packageName = "com.tencent.mm";
                break;
            case QQ:
                packageName = "com.tencent.mobileqq";
                break;
            default:
                packageName = "com.sina.weibo";
                break;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
