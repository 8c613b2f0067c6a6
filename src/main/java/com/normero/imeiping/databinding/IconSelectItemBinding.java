/*
 * Keeps the two images of an inflated cell, mImg and mSelect, in public final fields, so callers
 * can set the picture and toggle the mark without view lookups. The constructor maps the views,
 * stores this binding on the RelativeLayout root and calls invalidateAll. The scheduled pass binds
 * nothing and only clears the dirty flag.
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

/**
 * One icon cell with the mark shown while it is selected.
 */
public class IconSelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the root, so mImg maps to slot 1 (image) and mSelect to slot 2 (selectIcon).
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mImg, 1);
        viewsWithIds.put(R.id.mSelect, 2);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at first, marking the binding pending until executeBindings clears it. It
     * is guarded by the instance lock.
     */
    private long dirtyFlags = -1L;

    public IconSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three entries: the root and the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.image = (ImageView) bindings[1];
        this.selectIcon = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass before requestRebind asks the base class to run
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id is taken as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
