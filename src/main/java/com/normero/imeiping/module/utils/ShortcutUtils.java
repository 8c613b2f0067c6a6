/*
 * Builds the legacy launcher broadcast that asks the home screen to add a shortcut running the
 * given intent, with a name, an icon bitmap and a duplicate flag.
 */
package com.normero.imeiping.module.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class ShortcutUtils {
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
    private static final String EXTRA_SHORTCUT_NAME = "android.intent.extra.shortcut.NAME";
    private static final String EXTRA_SHORTCUT_ICON = "android.intent.extra.shortcut.ICON";
    private static final String EXTRA_SHORTCUT_INTENT = "android.intent.extra.shortcut.INTENT";

    /**
     * 创建快捷方式intent
     */
    public static Intent createShortcutIntent(Intent intent, String name, Bitmap icon, boolean duplicate){
        // Returns the intent without sending it, so the caller decides when to broadcast. Its
        // extras match those in addShortcut, so any change to one must be made in both.
        Intent shortcutIntent = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_DUPLICATE, duplicate);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_NAME, name);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_ICON, icon);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_INTENT, intent);
        return shortcutIntent;
    }


    /**
     * 创建快捷图标
     */
    public static void addShortcut(Context context, Intent intent, String name, Bitmap icon, boolean duplicate){
        // Uses the same extras as createShortcutIntent, then sends the intent at once with
        // sendBroadcast on context.
        Intent shortcutIntent = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_DUPLICATE, duplicate);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_NAME, name);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_ICON, icon);
        shortcutIntent.putExtra(EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcutIntent);
    }
}
