/*
 * Binds a screen layout made of a top bar (back button and title), a list and an empty-state text,
 * and gives callers a typed field for each view. The constructor maps the inflated view tree once
 * into a six-slot array, keeps the views, ties the binding to the root and marks it dirty. The
 * dirty word mDirtyFlags0 is shared by hasPendingBindings, invalidateAll and executeBindings, and
 * is only touched while holding this object's lock.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class ActivityRecyclerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.mBackBtn, 2);
        sViewsWithIds.put(R.id.mTitle, 3);
        sViewsWithIds.put(R.id.mRecycler, 4);
        sViewsWithIds.put(R.id.mEmptyTV, 5);
    }

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final com.normero.mvp.lib.base.listview.TRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags0 = -1L;

    public ActivityRecyclerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above. Each cast below relies on its id naming a
        // view of the matching type.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.emptyText = (android.widget.TextView) bindings[5];
        this.recyclerView = (com.normero.mvp.lib.base.listview.TRecyclerView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[1];
        // set root

        setRootTag(root);
        // Sets the single dirty bit and asks the framework, through requestRebind, to schedule
        // executeBindings.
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
            // Copies and zeroes the flags in one locked step, so an invalidation that arrives
            // afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
    }
}
