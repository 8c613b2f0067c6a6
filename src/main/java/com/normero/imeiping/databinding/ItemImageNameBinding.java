/*
 * Gives typed access to an image and a name text inside an inflated relative-layout item, both
 * found by id in the constructor. The binding owns no variables, so its rebind cycle only sets the
 * dirty bit in invalidateAll and clears it in executeBindings.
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
import android.widget.TextView;

import com.normero.imeiping.R;

public class ItemImageNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Index 1 for the image and 2 for the name; slot 0 stays for the root, so the array passed
        // to mapBindings has 3 entries.
        viewIdIndices.put(R.id.mImg, 1);
        viewIdIndices.put(R.id.mNameTV, 2);
    }
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; -1 covers the window before the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ItemImageNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.image = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // Locks so the check sees a value written by invalidateAll or executeBindings on another
        // thread.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
