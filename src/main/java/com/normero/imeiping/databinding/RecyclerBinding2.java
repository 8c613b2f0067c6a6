/*
 * Binds a layout of a FrameLayout root around one list and exposes the list as a public field once
 * the constructor has mapped the inflated tree. There are no variables or observed fields, so the
 * only state is mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * One wallpaper tab page: a list filling the root.
 */
public class RecyclerBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of a two-slot array; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.mRecycler, 1);
    }
    @NonNull
    public final TRecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts as -1 with every bit set, so the binding stays pending until executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (TRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Nothing is observed (the constructor passes zero local fields), so no field change can mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
