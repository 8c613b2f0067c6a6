/*
 * Gives typed access to a FrameLayout item with two images, taken from R.id.mIconEditorFloor and
 * R.id.mSelect. mapBindings builds a 3-slot array, with the root in slot 0 and the ids in slots 1
 * and 2 per the static table, and the constructor casts each slot into a field. Nothing is bound,
 * so the other overrides only track whether a scheduled pass is still due.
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

public class IconEditorSelectBinding extends ViewDataBinding {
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
     * -1 is nonzero, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public IconEditorSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One root slot plus two table ids gives 3; R.id.mIconEditorFloor at 1 feeds
        // iconEditorFloor.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconEditorFloor = (ImageView)bindings[1];
        this.selectIcon = (ImageView)bindings[2];
        this.rootLayout = (FrameLayout)bindings[0];
        // Removes the root's layout tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the monitor executeBindings also takes before resetting the flag.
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
        // Any variable id is reported as handled and its value dropped.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // With only a default branch, every field change returns false.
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
            // Resetting to 0 marks the pass as done for hasPendingBindings.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // The indices given here are the ones the constructor reads, so change them together.
        sViewsWithIds.put(R.id.mIconEditorFloor, 1);
        sViewsWithIds.put(R.id.mSelect, 2);
    }
}
