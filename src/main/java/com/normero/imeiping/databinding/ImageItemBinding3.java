/*
 * Exposes the single image view inside an inflated relative-layout item, located by id when the
 * binding is built. No variables or observable fields are bound, so setVariable reports every id
 * as accepted and executeBindings only resets the dirty flag.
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

public class ImageItemBinding3 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // The image gets slot 1; slot 0 is kept for the root layout.
        viewIdIndices.put(R.id.mImg, 1);
    }
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ImageItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 2: the root at 0 and the image at 1, matching the index table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndices);
        this.image = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings answers true until
        // the first executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method answers true for any variable id and any value, including
        // null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
}
