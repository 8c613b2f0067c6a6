/*
 * Binds a linear root that holds a title text, a second text and a list, and exposes each of them
 * as a field. Construction maps four slots, stores the views, tags the root with this binding and
 * invalidates. Dirty state then moves through hasPendingBindings, invalidateAll and
 * executeBindings under the object lock.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class TitleRecyclerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTitle, 1);
        sViewsWithIds.put(R.id.mMore, 2);
        sViewsWithIds.put(R.id.mRecycler, 3);
    }

    @NonNull
    public final android.widget.TextView moreText;
    /**
     * Typed as XRecyclerView; the cast from slot 3 requires the inflated view to be of that class.
     */
    @NonNull
    public final com.normero.mvp.lib.base.listview.XRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Holds -1L until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags0 = -1L;

    public TitleRecyclerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.moreText = (android.widget.TextView) bindings[2];
        this.recyclerView = (com.normero.mvp.lib.base.listview.XRecyclerView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[1];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags0 = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags0;
            // Reset under the lock, so invalidations made later stay visible to
            // hasPendingBindings.
            mDirtyFlags0 = 0;
        }
    }
}
