/*
 * LinearLayoutManager for a horizontal carousel whose items can each be scrolled to the middle.
 * measureChildWithMargins sizes every child to fill the RecyclerView at a 0.5625 width-to-height
 * ratio (9:16) and gives the first and last items side margins that let them reach the centre,
 * storing that margin as centerOffset. scrollToPosition and the inner CenterSmoothScroller use
 * centerOffset to align an item with the middle rather than the start edge, so measurement must
 * run before they are meaningful.
 */
package com.normero.imeiping.module.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.normero.imeiping.module.utils.DensityUtil;

public class SmoothLayoutManager extends LinearLayoutManager {
    private int itemWidth;
    private int itemHeight;
    /**
     * All four paddings are 0 dp, so they add nothing to the sizes below.
     */
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    private int paddingBottom;

    private int centerOffset = 0;

    public SmoothLayoutManager(Context context) {
        super(context);
        initPadding(context);
    }

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initPadding(context);
    }

    public SmoothLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPadding(context);
    }

    private void initPadding(Context context) {
        paddingStart = DensityUtil.dpToPx(context, 0.0f);
        paddingEnd = DensityUtil.dpToPx(context, 0.0f);
        paddingTop = DensityUtil.dpToPx(context, 0.0f);
        paddingBottom = DensityUtil.dpToPx(context, 0.0f);
    }

    /**
     * 使用RecyclerView的宽高来计算子项的宽高
     */
    @Override
    public void measureChildWithMargins(View child, int parentWidthUsed, int parentHeightUsed) {
        if (child != null && getWidth() != 0 && getHeight() != 0) {

            // Example: a 1080x1600 view has rate 0.675, at least 0.5625, so the item is 1600 high
            // and 900 wide; 1080x2400 gives rate 0.45, so 1080 wide and 1920 high.
            float width = getWidth() - (paddingStart + paddingEnd) * 2;
            float height = getHeight() - paddingTop - paddingBottom;

            float rate = width / height;
            if (rate >= 0.5625f) {
                itemHeight = (int) height;
                itemWidth = (int) (0.5625f * itemHeight);
            } else {
                itemWidth = (int) width;
                itemHeight = (int) (itemWidth / 0.5625f);
            }
            itemWidth = itemWidth + paddingStart + paddingEnd;
            itemHeight = itemHeight + paddingBottom + paddingTop;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;

            // Half the leftover width, e.g. 90 px for 900 px items in a 1080 px view; as the outer
            // margins of the first and last items it lets them sit centred.
            centerOffset = getWidth() / 2 - itemWidth / 2;
            if (getPosition(child) == 0) {
                layoutParams.leftMargin = centerOffset;
                layoutParams.rightMargin = DensityUtil.dpToPx(10.0f);
            } else if (getPosition(child) == getItemCount() - 1) {
                layoutParams.leftMargin = DensityUtil.dpToPx(10.0f);
                layoutParams.rightMargin = centerOffset;
            } else {
                layoutParams.leftMargin = DensityUtil.dpToPx(10.0f);
                layoutParams.rightMargin = DensityUtil.dpToPx(10.0f);
            }
        }
        // Before the RecyclerView has a size, the params are left as they are and only the base
        // measure runs.
        super.measureChildWithMargins(child, parentWidthUsed, parentHeightUsed);
    }

    @Override
    public void scrollToPosition(int position) {
        // Item 0 is already centred by its left margin, so it scrolls plainly; any other item is
        // placed centerOffset from the start edge.
        if (position == 0) {
            super.scrollToPosition(0);
        } else {
            super.scrollToPositionWithOffset(position, centerOffset);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        if (position == -1) {
            // 返回-1，则放弃滚动了
            return;
        }
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // Snapping to start makes calculateDtToFit align finalLeft with the start padding, so
            // finalLeft is shifted to leave the item centred.
            return SNAP_TO_START;
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                return 0;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Margins are included so these are the outer edges of the item's margin box.
            final int left = layoutManager.getDecoratedLeft(view) - params.leftMargin;
            final int right = layoutManager.getDecoratedRight(view) + params.rightMargin;
            final int start = layoutManager.getPaddingLeft();
            final int end = layoutManager.getWidth() - layoutManager.getPaddingRight();
            int finalLeft = left;
            // For item 0 the left margin equals centerOffset; others have 10 dp, added back before
            // subtracting centerOffset. Either way finalLeft is the decorated left minus
            // centerOffset, so the item lands centerOffset past the start.
            if (layoutManager.getPosition(view) != 0) {
                finalLeft = finalLeft - centerOffset + DensityUtil.dpToPx(10.0f);
            }
            return calculateDtToFit(finalLeft, right, start, end, snapPreference);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Duration grows with distance as a fraction of width, capped at 350 ms: a full-width
            // scroll takes (1 + 0.5) * 150 = 225 ms, a zero one 75 ms.
            float ratio = Math.abs(dx) * 1.0f / SmoothLayoutManager.this.getWidth();
            int duration = Math.min((int) ((ratio + 0.5f) * 150), 350);
            return duration;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Supplies the direction to travel while the target view is not laid out yet, taken
            // from the outer layout manager.
            return SmoothLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
