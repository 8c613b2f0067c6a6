/*
 * Exposes the single image inside a relative-layout view as imageView. The constructor maps the
 * tree into two slots, keeps the image and the root, ties the binding to the root through
 * setRootTag, and calls invalidateAll to queue a first pass. Every read and write of the flags is
 * guarded by the binding's own monitor.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class ImageOnlyBinding2 extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mImg, 1);
    }

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits are set at first. invalidateAll replaces this with 0x1, and executeBindings
     * replaces it with 0.
     */
    private long mDirtyFlags0 = -1L;

    public ImageOnlyBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier bits collapse into the single invalidate
            // bit.
            mDirtyFlags0 = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no change callback is expected,
        // and false declines any that arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
    }
}
