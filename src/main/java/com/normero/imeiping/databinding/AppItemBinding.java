/*
 * Connects an inflated list-item view tree to typed fields for its icon and name, so callers reach
 * those views without searching by id. The constructor maps the tree once, clears the root's tag,
 * registers this binding on the root view and marks it dirty. No variables or observed fields are
 * bound, so each rebind pass only resets the dirty flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class AppItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 holds the root layout. The highest slot is 2,
        // which is why mapBindings is asked for an array of 3.
        viewsWithIds.put(R.id.mAppIcon, 1);
        viewsWithIds.put(R.id.mAppName, 2);
    }

    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public AppItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.appIcon = (ImageView) bindings[1];
        this.appName = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
