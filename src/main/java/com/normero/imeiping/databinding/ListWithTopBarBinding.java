/*
 * Binds a linear layout that holds a list view and an included top-bar layout, keeping the top
 * bar's own binding as a child. Invalidation, pending checks and execution all pass through to
 * that child, and a change it reports sets this binding's own 0x1 bit. The top bar is watched as
 * local field 0, hence the field count of 1 given to the base constructor.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

public class ListWithTopBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndices;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root, slot 0, includes the common_top_bar layout whose binding goes to
        // slot 1; the list takes slot 2, giving 3 slots in all.
        includedLayouts.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.mListItemRV, 2);
    }
    @NonNull
    public final TRecyclerView listItemList;
    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x2 stands for a full invalidation and bit 0x1 for a change reported by the top bar.
     */
    private long dirtyFlags = -1;

    public ListWithTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.listItemList = (TRecyclerView) bindings[2];
        this.topBar = (ActionBarBinding) bindings[1];
        // Makes the top bar's rebind requests go through this binding.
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
        // The top bar is invalidated too, so a full invalidation reaches both layouts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(ActionBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // A report with field id 0 from the top bar marks this binding dirty and returns true,
            // telling the caller the change was taken.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the top bar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(topBar);
    }
}
