/*
 * Gives typed access to a small FrameLayout item holding two images, one from
 * R.id.mIconEditorFloor and one from R.id.mSelect. mapBindings fills a 3-slot array, with the root
 * at 0 and the two table ids at 1 and 2, and the constructor casts each slot into its field. The
 * remaining overrides just keep the pending-rebind flag, as nothing is bound.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normero.imeiping.R;

public class IconEditorFloorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView iconEditorFloor;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set, so a pass is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public IconEditorFloorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the root plus two ids; mSelect is put at 2, so selectIcon takes bindings[2].
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconEditorFloor = (ImageView)bindings[1];
        this.selectIcon = (ImageView)bindings[2];
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Lets the binding be recovered from the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so setting and clearing the flag cannot overlap.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Only default, so no field change triggers a rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags so hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Both ids must keep the slots the constructor reads, 1 for iconEditorFloor and 2 for
        // selectIcon.
        sViewsWithIds.put(R.id.mIconEditorFloor, 1);
        sViewsWithIds.put(R.id.mSelect, 2);
    }
}
