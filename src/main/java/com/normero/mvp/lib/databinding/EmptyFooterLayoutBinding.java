/*
 * Binds a layout whose only view is its LinearLayout root and which has no variables, so the bind
 * cycle reduces to one dirty flag.
 */
package com.normero.mvp.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for empty_footer_layout: an empty footer with no variables and no views by id.
 */
public class EmptyFooterLayoutBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootView;
    private long dirtyFlags = -1L;

    public EmptyFooterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One binding slot, holding the root; the cast requires the root to be a LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only clears the flag; hasPendingBindings is true
            // from invalidateAll until this runs.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
