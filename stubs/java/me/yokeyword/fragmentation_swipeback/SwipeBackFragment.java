// Stand-in for Fragmentation's swipe-back (me.yokeyword.fragmentation_swipeback) 1.3.x: SwipeBackFragment, only what the app calls.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout mSwipeBackLayout;
    private boolean enableGesture = true;

    /**
     * Wraps the page in a SwipeBackLayout holder and returns the holder as the fragment's view.
     */
    public View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(getActivity());
        mSwipeBackLayout.setEnableGesture(enableGesture);
        mSwipeBackLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        enableGesture = enable;
        if (mSwipeBackLayout != null) mSwipeBackLayout.setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
