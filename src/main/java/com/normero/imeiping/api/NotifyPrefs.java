package com.normero.imeiping.api;

import android.content.Context;

import com.normero.imeiping.module.utils.PreferenceHelper;

/**
 * The device's copy of the "NOTIFY" (system notice) push switch, so a push can be filtered
 * without asking the server.
 */
public class NotifyPrefs {
    private static final String KEY_SHOW_NOTIFY = "SHOW_NOTIFY";

    public static boolean isShowNotify(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean(KEY_SHOW_NOTIFY, true);
    }

    public static void setShowNotify(Context context, boolean show) {
        PreferenceHelper.getInstance(context).putBoolean(KEY_SHOW_NOTIFY, show);
    }
}
