/*
 * Turns raw touch events on a RecyclerView into three callbacks: item click, item long-press and
 * empty-area click. Every event the listener sees is fed to a GestureDetectorCompat. Its inner
 * listener finds the child view under the touch point and resolves its ViewHolder for the abstract
 * callbacks that subclasses implement.
 */
package com.normero.imeiping.module.widget;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 无痛监听RecyclerView的Item单击以及长按touch事件
 */
public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener{
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;


    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), new GestureListener());
    }

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onEmptyAreaClick();

    /**
     * Returning false never claims the gesture. The RecyclerView and its items keep handling
     * touches such as scrolling and child clicks, while the detector only observes them.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press over empty space calls nothing, unlike a single tap.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);

            }

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // A tap that hits no child, such as one below the last item, goes to onEmptyAreaClick.
            // Returning true marks the tap as consumed by the detector.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            } else {
                onEmptyAreaClick();
            }
            return true;
        }
    }
}
