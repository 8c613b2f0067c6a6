/*
 * ItemTouchHelper callback that reorders and removes items of a MovableListAdapter in place.
 * onMove walks the dragged item to its target by adjacent swaps and then notifies the adapter;
 * onSwiped drops the swiped entry. The public dragging flag turns true when a drag or swipe starts
 * and false when the view is released. The adapter must be a MovableListAdapter, since its item
 * list is cast and mutated directly.
 */
package com.normero.imeiping.module.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.normero.imeiping.module.widget.adapter.MovableListAdapter;

import java.util.Collections;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    public boolean dragging = false;
    RecyclerView.Adapter adapter;
    boolean swipeEnabled;
    /**
     * When true, long-press drag is off and no move may land on position 0.
     */
    boolean firstItemPinned;

    public DragSwipeCallback(RecyclerView.Adapter adapter, boolean swipeEnabled, boolean firstItemPinned) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
        this.firstItemPinned = firstItemPinned;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        dragging = false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        int swipeFlags = 0;
        // Grids drag in all four directions with no swipe; lists drag vertically and swipe
        // sideways, subject to isItemViewSwipeEnabled.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With the first item pinned, long-press drag is disabled entirely, so a drag has to be
        // started explicitly, e.g. through ItemTouchHelper.startDrag.
        return !firstItemPinned;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // for pinned first item view
        if (firstItemPinned) {
            // Returning false cancels this step, so nothing displaces the pinned first item.
            if (toPosition == 0) return false;
        }

        // Adjacent swaps keep the order of the items in between: moving 1 to 3 swaps (1,2) then
        // (2,3), so [a,b,c,d] becomes [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((MovableListAdapter) adapter).getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((MovableListAdapter) adapter).getItems(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Drag and swipe both count as dragging; only clearView resets the flag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            dragging = true;
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Position is read before the list changes, and the same index is then both notified and
        // removed.
        int position = viewHolder.getAdapterPosition();

        adapter.notifyItemRemoved(position);
        ((MovableListAdapter) adapter).getItems().remove(position);
    }

}
