/*
 * Wraps a layout whose root view is itself an ImageView, exposed as image. With no id map,
 * mapBindings fills a single slot holding the root. invalidateAll sets a pending bit, and
 * executeBindings clears it without updating the view.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ImageBinding2 extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // No ids need mapping because the only view is the root, which mapBindings places in slot
        // 0.
        viewIdMap = null;
    }
    @NonNull
    public final ImageView image;
    private long pendingFlags;

    public ImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1L;
        // One slot, for the root ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.image = (ImageView)bindings[0];
        // The root and the image are the same view, so its tag is reset here rather than on a
        // separate root layout.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            // Clears the pending bit under the lock; the image is not changed.
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if(pendingFlags != 0L){
                return true;
            }
            return false;
        }

    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
