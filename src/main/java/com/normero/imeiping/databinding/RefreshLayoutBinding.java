/*
 * Gives typed access to a layout whose outer view is a SwipeRefreshLayout holding a LinearLayout.
 * mapBindings fills a 2-slot array, with the root at 0 and R.id.mLayoutParents at 1 from the
 * static table, and the constructor casts both into public fields. As nothing is bound, the
 * remaining overrides only record whether a scheduled binding pass is pending.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.imeiping.R;

public class RefreshLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout layoutParents;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Starts with all bits set, so a pass is pending until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public RefreshLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots are the root plus the one id in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutParents = (LinearLayout)bindings[1];
        // The root slot is exposed here as the public refreshLayout rather than kept in a private
        // field, and the cast fails if the outer view is not a SwipeRefreshLayout.
        this.refreshLayout = (SwipeRefreshLayout)bindings[0];
        // Clears the layout tag mapBindings relied on to find the root.
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings resets the same flag under this monitor.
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
        // Every variable id counts as handled and nothing is kept.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Default only, so every field change returns false.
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
            // Resetting here ends the pending state reported by hasPendingBindings.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Slot 1 must match the index the constructor reads for layoutParents.
        sViewsWithIds.put(R.id.mLayoutParents, 1);
    }
}
