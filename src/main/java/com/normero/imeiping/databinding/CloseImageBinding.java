/*
 * Binds a relative layout that holds an image and a close button, and exposes both ImageViews as
 * fields. The constructor maps the tree into three slots, records the views, tags the root with
 * this binding and requests a first rebind. Dirty state lives in mDirtyFlags0 and is changed only
 * under the object lock.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class CloseImageBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mImg, 1);
        sViewsWithIds.put(R.id.mCloseBtn, 2);
    }

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags0 = -1L;

    public CloseImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root RelativeLayout at index 0 and the two ImageViews.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[2];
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
        // Stores nothing, and reports every id and value as set.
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
            // The flags are read and reset inside one lock, so a concurrent invalidateAll is not
            // lost between the two steps.
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
    }
}
