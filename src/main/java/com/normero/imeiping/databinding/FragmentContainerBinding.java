/*
 * Wraps an inflated frame layout and exposes the one inner frame layout, found by id when the
 * binding is built. With no variables to bind, invalidateAll sets a single dirty bit and schedules
 * a rebind that only clears it again.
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

public class FragmentContainerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // The container takes slot 1 because slot 0 of the bindings array belongs to the root
        // view.
        viewIdIndices.put(R.id.fl_container, 1);
    }
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 for the root and index 1 for the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndices);
        this.container = (FrameLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, before setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock so a concurrent invalidateAll is not lost; no
        // view is updated because nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
