// Stand-in for com.stephentuso.welcome.FullscreenParallaxPage (Welcome library): a welcome page that
// fills the screen with the given layout (without the parallax effect).
package com.stephentuso.welcome;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FullscreenParallaxPage {

    private final int layoutResId;

    public FullscreenParallaxPage(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutResId, container, false);
    }
}
