package com.normero.lib.thirdutils.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion, read once from the display metrics at start-up.
 */
public class ScreenUtil {

    public static int screenWidth;
    private static float density;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        density = metrics.density;
    }

    public static int dip2px(float dip) {
        // before init the system density serves
        float d = density > 0 ? density : Resources.getSystem().getDisplayMetrics().density;
        return (int) (dip * d + 0.5f);
    }
}
