package com.normero.imeiping.module.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Keeps a bar or a row in sight above the soft keyboard: while the keyboard covers the bottom of
 * the window, the moved view is shifted up until the target's bottom (plus the extra gap) is above
 * it; when the keyboard closes, it goes back.
 */
public class LayoutUtils {

    public static void adjustForKeyboard(RelativeLayout content, RelativeLayout sendBar, int extra) {
        followKeyboard(content, sendBar, sendBar, extra, false, false);
    }

    public static void animateLayout(RelativeLayout content, RelativeLayout sendBar, int extra) {
        followKeyboard(content, sendBar, sendBar, extra, true, false);
    }

    public static void adjustLayout(ViewGroup content, ViewGroup sendBar, int extra) {
        followKeyboard(content, sendBar, sendBar, extra, false, false);
    }

    /**
     * Moves the whole content up while an input inside {@code row} has the focus, leaving
     * {@code margin} px between the row and the keyboard.
     */
    public static void setMarginBelow(LinearLayout content, RelativeLayout row, int margin) {
        followKeyboard(content, row, content, margin, false, true);
    }

    private static void followKeyboard(View content, View target, View moved, int extra, boolean animate, boolean onlyFocused) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int windowHeight = content.getRootView().getHeight();
            boolean keyboardShown = windowHeight - visible.bottom > windowHeight / 4;
            float shift = 0;
            if (keyboardShown && (!onlyFocused || target.hasFocus())) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                float bottom = location[1] + target.getHeight() - moved.getTranslationY();
                shift = Math.max(0, bottom + extra - visible.bottom);
            }
            if (moved.getTranslationY() == -shift) {
                return;
            }
            if (animate) {
                moved.animate().translationY(-shift).setDuration(200).start();
            } else {
                moved.setTranslationY(-shift);
            }
        });
    }
}
