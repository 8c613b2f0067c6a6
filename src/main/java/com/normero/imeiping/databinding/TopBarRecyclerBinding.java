/*
 * Holds an included common_top_bar (typed as ActionBarBinding), a TRecyclerView and a TextView
 * under a LinearLayout root, mapped once in the constructor. One long of dirty bits, locked on the
 * instance, records 0x1 when the bar reports a change and 0x2 after a full invalidation. Nothing
 * here is bound from data, so a rebind clears the bits and then runs the bar's pending bindings in
 * the same pass.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * Icons of the same function, under the top bar.
 */
public class TopBarRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Four slots: the root at 0, the included bar at 1, mRecycler at 2 and mEmptyTV at 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The included bar sits directly under the root (index 0).
        includedLayouts.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mRecycler, 2);
        viewsWithIds.put(R.id.mEmptyTV, 3);
    }

    @NonNull
    public final TextView emptyTV;
    @NonNull
    public final TRecyclerView recycler;
    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public TopBarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares the single observed field, the bar, which onFieldChange matches as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.emptyTV = (TextView) bindings[3];
        this.recycler = (TRecyclerView) bindings[2];
        this.topBar = (ActionBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The bar is invalidated as well, since a full refresh covers the included views too.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; the layout has no variable to hold the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is an observed local field; a change marks its bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 0 with fieldId 0 sets 1L << 0 = 0x1, while a localFieldId
                // of 1 or more falls through to false.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(topBar);
    }
}
