/*
 * Binds a LinearLayout with a back ImageView, a title TextView, a TRecyclerView and an empty-state
 * TextView, and exposes all four as public fields. It has no included layouts and no data.
 * mapBindings fills a five-slot array whose slots 1 to 4 follow the ids in sViewsWithIds. A single
 * dirty bit is set in the constructor and cleared by executeBindings.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * A titled wallpaper list with its own back button and the text shown when it is empty.
 */
public class ListWithTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes: the back button and title here are plain views, not a separate binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in put order: back button 1, title 2, recycler 3, empty text 4; the
        // constructor casts each slot to the matching type.
        sViewsWithIds.put(R.id.mBackBtn, 1);
        sViewsWithIds.put(R.id.mTitleTV, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
        sViewsWithIds.put(R.id.mEmptyTV, 4);
    }
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TRecyclerView recyclerView;
    @NonNull
    public final TextView emptyTV;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 is the only flag, meaning rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ListWithTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0 and the four id-mapped views in 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[1];
        this.titleTV = (TextView) bindings[2];
        // Slot 3 must hold a TRecyclerView or this cast throws ClassCastException.
        this.recyclerView = (TRecyclerView) bindings[3];
        this.emptyTV = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag has been read by mapBindings and is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, since nothing is included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing to observe, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
