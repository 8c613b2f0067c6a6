/*
 * Binds a layout whose root is itself a single image view and exposes it as a typed field. With no
 * id map, the tree yields one slot, the root, which gets its tag cleared, is linked to this
 * binding and is marked dirty; nothing else is bound.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class SingleImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no child view needs an id lookup; only the root slot is filled.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final ImageView image;
    private long dirtyFlags = -1L;

    public SingleImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds just slot 0, the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.image = (ImageView) bindings[0];
        // Because the image is also the root, this clears the root's tag ahead of setRootTag.
        this.image.setTag(null);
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
