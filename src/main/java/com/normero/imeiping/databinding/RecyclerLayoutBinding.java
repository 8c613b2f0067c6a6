/*
 * Gives typed access to a LinearLayout wrapping a single XRecyclerView. mapBindings fills a 2-slot
 * array, with the root at 0 and R.id.mRecycler at 1 from the static table, and the constructor
 * casts both. No variables are bound, so the other methods only track whether a scheduled pass has
 * run.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class RecyclerLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final XRecyclerView recycler;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero at start, so a pass is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root plus the single id registered as 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recycler = (XRecyclerView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that let mapBindings recognise the root.
        this.rootLayout.setTag(null);
        // Makes this binding retrievable from the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as executeBindings, so the set and the reset cannot interleave.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing the value.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Only default, so no field change requests a rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing here makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Slot 1 here must match the index the constructor reads for recycler.
        sViewsWithIds.put(R.id.mRecycler, 1);
    }
}
