/*
 * Names the three home layout kinds: icon, wallpaper and DIY.
 */
package com.normero.imeiping.module.home.constant;

public class HomeConstant {
    public enum TYPE {
        TYPE_ICON_LAYOUT,
        TYPE_WALLPAPER_LAYOUT,
        TYPE_DIY_LAYOUT
    }
}
