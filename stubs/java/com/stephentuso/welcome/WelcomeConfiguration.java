// Stand-in for com.stephentuso.welcome.WelcomeConfiguration (Welcome library): the pages, background
// colour and swipe-to-dismiss setting that WelcomeActivity shows.
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WelcomeConfiguration {

    private final List<FullscreenParallaxPage> pages;
    private final int backgroundColor;
    private final boolean swipeToDismiss;

    private WelcomeConfiguration(Builder builder) {
        pages = Collections.unmodifiableList(new ArrayList<>(builder.pages));
        backgroundColor = builder.backgroundColor;
        swipeToDismiss = builder.swipeToDismiss;
    }

    List<FullscreenParallaxPage> pages() {
        return pages;
    }

    int backgroundColor() {
        return backgroundColor;
    }

    boolean swipeToDismiss() {
        return swipeToDismiss;
    }

    /** With swipe to dismiss the pager holds one more, empty page; reaching it closes the screen. */
    int pagerPageCount() {
        return swipeToDismiss ? pages.size() + 1 : pages.size();
    }

    /** Index of the last page the user can look at (the dismiss page is not one). */
    public int lastViewablePageIndex() {
        return pages.size() - 1;
    }

    public static class Builder {
        private final Context context;
        private final List<FullscreenParallaxPage> pages = new ArrayList<>();
        private int backgroundColor = Color.WHITE;
        private boolean swipeToDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder defaultBackgroundColor(@ColorRes int colorRes) {
            backgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder page(FullscreenParallaxPage page) {
            pages.add(page);
            return this;
        }

        public Builder swipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public WelcomeConfiguration build() {
            if (pages.isEmpty()) {
                throw new IllegalStateException("A welcome screen needs at least one page");
            }
            return new WelcomeConfiguration(this);
        }
    }
}
