/*
 * Binds a FrameLayout together with a TRecyclerView and a TextView found by R.id.mRecycler and
 * R.id.mEmptyTV. The constructor fills a three-slot array from one walk of the view tree, keeps
 * the frame private, stores this binding on the root view and schedules a rebind. Nothing is
 * observed, so onFieldChange always returns false and executeBindings only clears the dirty flag.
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

public class ListEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView recyclerView;

    static {
        VIEW_IDS.put(R.id.mRecycler, 1);
        VIEW_IDS.put(R.id.mEmptyTV, 2);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ListEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 and 2 come from VIEW_IDS and slot 0 is the root. The size 3 leaves no spare
        // slot, so a new id entry needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.emptyText = (TextView) bindings[2];
        this.recyclerView = (TRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true for every id without storing the value; no view here reads a variable.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
