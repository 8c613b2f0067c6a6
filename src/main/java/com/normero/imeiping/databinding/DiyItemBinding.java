/*
 * Exposes the background image of a single item layout as a typed field, found in the inflated
 * tree through one id lookup. Construction maps the tree, clears the root's tag, registers the
 * binding on the root and marks it dirty; nothing else is ever bound.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.normero.imeiping.R;

public class DiyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The one id takes slot 1, after the root in slot 0, which gives the array size of 2 used
        // in the constructor.
        viewsWithIds.put(R.id.mDiyItemBg, 1);
    }

    @NonNull
    public final ImageView diyItemBackground;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public DiyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.diyItemBackground = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The flags are read and reset inside one lock, so an invalidateAll from another thread lands
     * either before the reset or after it, never between the two steps.
     */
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

    /**
     * Returning false keeps any field change from triggering a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
