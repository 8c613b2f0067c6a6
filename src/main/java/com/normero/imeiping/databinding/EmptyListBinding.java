/*
 * Pairs a list with an empty-state text inside one frame layout and exposes both as typed fields
 * taken from the inflated tree. The constructor maps the tree, clears the root's tag, attaches
 * this binding to the root and requests a first pass. No data is bound, so passes only clear the
 * dirty flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

public class EmptyListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The recycler gets slot 1 and the text gets slot 2, leaving slot 0 for the root frame.
        // The array size of 3 passed to mapBindings is that highest slot plus one.
        viewsWithIds.put(R.id.mRecycler, 1);
        viewsWithIds.put(R.id.mEmptyTV, 2);
    }

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView recycler;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public EmptyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.emptyText = (TextView) bindings[2];
        this.recycler = (TRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long curFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns false for any input, so no field change marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
