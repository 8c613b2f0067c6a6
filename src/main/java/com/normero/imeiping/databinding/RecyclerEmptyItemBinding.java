/*
 * Binds a FrameLayout root holding a list and a text for the empty case, and the constructor casts
 * both into public fields from the array that mapBindings fills. There are no variables or
 * observed fields, so a single dirty flag is the whole state: invalidateAll sets it and schedules
 * a rebind, hasPendingBindings reports it, and executeBindings clears it.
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

/**
 * The collected wallpapers to pick from, with the text shown when there are none.
 */
public class RecyclerEmptyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The list gets slot 1 and the empty text slot 2 of a three-slot array, since slot 0 is
        // the root; the constructor casts by these indexes.
        viewsWithIds.put(R.id.mRecycler, 1);
        viewsWithIds.put(R.id.mEmptyTV, 2);
    }

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView recycler;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding stays pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public RecyclerEmptyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.emptyText = (TextView) bindings[2];
        this.recycler = (TRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag has been read by mapBindings by this point, so it is cleared, and
        // setRootTag attaches this binding to the root view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
