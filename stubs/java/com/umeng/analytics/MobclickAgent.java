// Stand-in for com.umeng.analytics.MobclickAgent (UMeng analytics): there is no analytics service
// here, so every call records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onKillProcess(Context context) {
    }
}
