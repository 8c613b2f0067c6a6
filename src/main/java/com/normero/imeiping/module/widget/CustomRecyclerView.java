/*
 * Horizontal RecyclerView that pages one centred item at a time. fling replaces free flinging with
 * a smooth scroll to the neighbour of currentSelectIndex; when scrolling settles,
 * onScrollStateChanged finds the child spanning the horizontal centre and either confirms it,
 * notifying the listener once per change through lastSelectIndex, or smooth-scrolls to it again.
 * scrollToPosition and smoothScrollToPosition keep currentSelectIndex in step with every scroll
 * request.
 */
package com.normero.imeiping.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * <code> RecyclerView </code>扩展类，监听平滑滚动至垂直居中指定位置
 * <p/>
 * 通过实现该接口方法 {@link CustomRecyclerView.PageChangeListener}
 * 当监听到处于空闲状态时，可获取当前所在页
 */
public class CustomRecyclerView extends RecyclerView {
    /**
     * Read from ViewConfiguration, scaled for the display, by initFlingVelocity in each
     * constructor.
     */
    private int minFlingVelocity;

    private int maxFlingVelocity;

    /**
     * Index last reported to the listener; comparing it with currentSelectIndex makes each page
     * change reported once.
     */
    private int lastSelectIndex = 0;

    /**
     * 当前选中的索引
     */
    private int currentSelectIndex = 0;

    /**
     * 子视图的宽
     */
    private int childWidth;

    /**
     * While true, dispatchTouchEvent and onTouchEvent consume every event without handling it;
     * each idle scroll state resets it to false.
     */
    private volatile boolean touchBlocked = false;

    private CustomRecyclerView.PageChangeListener pageChangeListener;

    public interface PageChangeListener {
        /**
         * 页码发生改变时对应的回调
         *
         * @param fromIndex 改变前索引
         * @param toIndex 改变后索引
         */
        void onPageChanged(int fromIndex, int toIndex);
    }

    public CustomRecyclerView(Context context) {
        super(context);
        initFlingVelocity(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFlingVelocity(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFlingVelocity(context);
    }
    /**
     * Sign of the first argument only: 1 when positive, -1 for zero or negative, e.g. a velocity
     * of -800 gives -1.
     */
    private int getDirection(int minPos, int position) {
        return minPos>0?1:-1;
    }
    /**
     * Returns the adapter position of the first laid-out child that spans the centre line; with no
     * such child it returns the child count, and getChildAdapterPosition may give -1, so callers
     * clamp the result.
     */
    private int findCenteredPosition(RecyclerView recyclerView) {
        int count = recyclerView.getChildCount();
        int minPos = count;

        if (count > 0) {
            for (int n = 0; n < count; n++) {
                View child = recyclerView.getChildAt(n);
                boolean isCentered = isViewCentered(recyclerView, child);

                if (isCentered) {
                    minPos = recyclerView.getChildAdapterPosition(child);
                    break;
                }
            }
        }
        return minPos;
    }

    private void initFlingVelocity(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 判断指定位置是否不在垂直居中线。
     *
     * @param selectIndex 索引值
     * @return 结果
     */
    private boolean isNotCentered(int selectIndex) {
        // A child within 1 px of the centre counts as centred; an empty list or a position that is
        // not laid out returns false, treated as centred.
        int childCount = getChildCount();
        if (childCount > 0) {
            View child = getLayoutManager().findViewByPosition(selectIndex);
            if (child == null) {
                return false;
            }
            float centerX = (child.getLeft() + child.getRight()) * 1.0f / 2;
            float centerViewPortX = getWidth() * 1.0f / 2;

            return (Math.abs(centerX - centerViewPortX) > 1.0f);
        }
        return false;
    }

    /**
     * Screen coordinates put the RecyclerView and child in the same space; the edges are
     * inclusive, so a child whose edge touches the centre line counts.
     */
    private boolean isViewCentered(RecyclerView view, View child) {
        int count = view.getChildCount();
        int[] locationRecycler = new int[2];
        int[] locationChild = new int[2];
        view.getLocationOnScreen(locationRecycler);
        int center = locationRecycler[0] + view.getWidth() / 2;
        boolean isCentered = false;

        if (count > 0) {
            child.getLocationOnScreen(locationChild);
            if (locationChild[0] <= center
                    && (locationChild[0] + child.getWidth()) >= center) {
                isCentered = true;
            }
        }
        return isCentered;
    }

    /**
     * 滚动至相邻的居中的子项
     *
     * @param velocity 滚动速率
     */
    private void scrollToAdjacent(int velocity) {
        if (getChildCount() > 0) {
            // The target is clamped to 0..itemCount-1, so at the ends a fling re-targets the
            // current item, e.g. index 0 with velocity -500 gives -1, clamped to 0.
            int direction = getDirection(velocity, childWidth);
            int newIndex = currentSelectIndex + direction;
            newIndex = Math.max(newIndex, 0);
            newIndex = Math.min(newIndex, getLayoutManager().getItemCount() - 1);
            smoothScrollToPosition(newIndex);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchBlocked) {
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != null) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Stores the layout-param width, not the measured width, so it can be a negative
            // MATCH_PARENT or WRAP_CONTENT constant.
            childWidth = lp.width;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager layoutManager = getLayoutManager();
        if(layoutManager ==null){
            return  false;
        }
        boolean canScrollHorizontal = layoutManager.canScrollHorizontally();
        boolean canScrollVertical = layoutManager.canScrollVertically();

        // Velocities under the minimum, or on an axis the layout manager cannot scroll, are zeroed
        // before deciding whether there is a fling at all.
        if (!canScrollHorizontal || Math.abs(velocityX) < minFlingVelocity) {
            velocityX = 0;
        }

        if (!canScrollVertical || Math.abs(velocityY) < minFlingVelocity) {
            velocityY = 0;
        }

        if (velocityX == 0 && velocityY == 0) {
            // If we don't have any velocity, return false
            return false;
        }

        // If a nested-scrolling parent consumes the pre-fling, it takes the gesture and false is
        // returned.
        if (!dispatchNestedPreFling(velocityX, velocityY)) {
            final boolean canScroll = canScrollHorizontal || canScrollVertical;
            dispatchNestedFling(velocityX, velocityY, canScroll);

            // Only horizontal velocity picks the direction; a vertical-only layout passes 0, which
            // getDirection turns into -1, one item back.
            if (canScroll) {
                int nextVelocity;
                if (canScrollHorizontal) {
                    nextVelocity = velocityX;
                } else {
                    nextVelocity = 0;
                }

                // Clamped to plus or minus maxFlingVelocity, though only its sign matters
                // downstream; super.fling is never called, so the smooth scroll is the only
                // motion.
                int nextXVelocity = Math.max(-maxFlingVelocity, Math.min(nextVelocity, maxFlingVelocity));
                scrollToAdjacent(nextXVelocity);
                return true;
            }
        }
        return false;
    }

    /**
     * @return 返回当前选中的索引
     */
    public int getCurrentSelectIndex() {
        return currentSelectIndex;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 只在空闲状态触发滚动
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Clamping covers the child-count and -1 results of findCenteredPosition.
            int selectIndex = findCenteredPosition(this);

            selectIndex = Math.max(selectIndex, 0);
            selectIndex = Math.min(selectIndex, getLayoutManager().getItemCount() - 1);

            boolean isFail = isNotCentered(selectIndex);

            // Settled on the requested index and centred: report the change once. Otherwise scroll
            // again, which also sets currentSelectIndex, so a later idle state can confirm it.
            if (currentSelectIndex == selectIndex && !isFail) {
                if (currentSelectIndex != lastSelectIndex) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(lastSelectIndex, currentSelectIndex);
                    }
                    lastSelectIndex = currentSelectIndex;
                }
            } else {
                smoothScrollToPosition(selectIndex);
            }
            // Touch is unblocked on every idle state, whichever branch ran.
            touchBlocked = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchBlocked) {
            return true;
        }

        // At the right end this fires in any scroll state, at the left end only when already idle,
        // and it runs before super.onTouchEvent sees the event.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            //检查是否已经滚动到底，如果已滚动到底，则由于滚动没有动画效果，我们手动触发停止事件
            if (!canScrollHorizontally(1)
                    || (!canScrollHorizontally(-1) && getScrollState() == SCROLL_STATE_IDLE)) {
                if (getChildCount() > 0) {
                    onScrollStateChanged(SCROLL_STATE_IDLE);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // An unanimated jump produces no idle settle, so the listener is told here instead.
        currentSelectIndex = position;
        if (currentSelectIndex != lastSelectIndex) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(lastSelectIndex, currentSelectIndex);
            }
            lastSelectIndex = currentSelectIndex;
        }
    }

    /**
     * 设置位置改变事件的监听器
     *
     * @param listener 监听器
     */
    public void setOnPagerChangedListener(CustomRecyclerView.PageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        // Records the target at once; the listener hears of it only when a later idle state finds
        // this index centred.
        currentSelectIndex = position;
    }
}
