/*
 * Converts dp to pixels and reports the screen size. The forms without a Context read system-wide
 * metrics through Resources.getSystem(), the Context forms read the given context's metrics, and
 * dpToPx only forwards to these.
 */
package com.normero.imeiping.module.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

    private static DisplayMetrics system() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5 is
        // 5.0, giving 5.
        return (int) (dp * system().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth() {
        return system().widthPixels;
    }

    public static int getScreenHeight() {
        return system().heightPixels;
    }
}
