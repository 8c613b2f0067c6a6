// Stand-in for Fragmentation's swipe-back (me.yokeyword.fragmentation_swipeback) 1.3.x: SwipeBackLayout, only what the app calls.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain holder of the page; the gesture flag is kept but no swipe gesture is tracked.
 */
public class SwipeBackLayout extends FrameLayout {
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }
}
