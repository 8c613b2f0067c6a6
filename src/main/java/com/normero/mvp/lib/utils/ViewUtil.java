/*
 * Walks a view tree detaching each background drawable from its view by clearing the drawable's
 * callback.
 */
package com.normero.mvp.lib.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class ViewUtil {
    /**
     * 递归释放View树上的背景图片和回调
     */
    public static void unbindDrawables(View view) {
        if (view == null) return;
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // Other ViewGroups recurse depth-first; children of an AdapterView are not visited.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
        }
    }
}
