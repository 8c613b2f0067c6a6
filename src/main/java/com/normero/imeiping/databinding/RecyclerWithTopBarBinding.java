/*
 * Binds a linear root that holds an included top bar above a list, and keeps the top bar's
 * ActionBarBinding as a contained child. mapBindings fills three slots, with the child binding in
 * slot 1. setContainedBinding then links the child, so it is invalidated, checked for pending work
 * and executed together with this parent. Bit 0x2 marks a full invalidate, and bit 0x1 marks a
 * change reported by the top bar.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class RecyclerWithTopBarBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    /**
     * Lists only mListItemRV; the included top bar gets its slot from sIncludes instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // the common top bar layout is included at binding index 1
        sIncludes.setIncludes(0,
                new String[]{"common_top_bar"},
                new int[]{1},
                new int[]{R.layout.common_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mListItemRV, 2);
    }

    @NonNull
    public final com.normero.mvp.lib.base.listview.TRecyclerView recyclerView;
    @Nullable
    public final com.normero.imeiping.databinding.ActionBarBinding topBarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags0 = -1L;

    public RecyclerWithTopBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Passing 1 makes the top bar the single observed field, with local id 0.
        super(bindingComponent, root, 1);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (com.normero.mvp.lib.base.listview.TRecyclerView) bindings[2];
        this.topBarBinding = (com.normero.imeiping.databinding.ActionBarBinding) bindings[1];
        setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // set root

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags0 != 0) {
                return true;
            }
        }
        // If the parent's flags are clear, the child's pending state decides the answer.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this the flags are exactly 0x2, whatever they held before, including the
            // initial -1.
            mDirtyFlags0 = 0x2L;
        }
        // Invalidating the child here keeps the two layouts in step on the next rebind.
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id falls through to false.
                return onTopBarChanged((com.normero.imeiping.databinding.ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarChanged(com.normero.imeiping.databinding.ActionBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ORs in 0x1 so that a pending 0x2 is kept, giving 0x3. Returning true tells
                    // the framework that a rebind is needed.
                    mDirtyFlags0 |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
        // Delegates to the child's executeBindings after the parent's own flags are reset.
        executeBindingsOn(topBarBinding);
    }
}
