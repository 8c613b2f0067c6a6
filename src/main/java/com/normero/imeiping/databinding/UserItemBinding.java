/*
 * Binds a user item layout to typed fields for an image, a user block, its head image and a name
 * label. The constructor maps the inflated tree once, fills each field from its slot, clears the
 * root's tag, attaches the binding to the root and requests a first pass. No variables are bound,
 * so passes only clear the dirty flag.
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

public class UserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the root at slot 0, giving the constructor's array size of 5.
        viewsWithIds.put(R.id.mImg, 1);
        viewsWithIds.put(R.id.mUserLayout, 2);
        viewsWithIds.put(R.id.mUserHead, 3);
        viewsWithIds.put(R.id.mName, 4);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView userHead;
    @NonNull
    public final RelativeLayout userLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public UserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.image = (ImageView) bindings[1];
        this.name = (TextView) bindings[4];
        this.userHead = (ImageView) bindings[3];
        this.userLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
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

    /**
     * Storing 1 under the lock before requestRebind makes hasPendingBindings report true until the
     * requested pass clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts and ignores any variable, returning true in every case.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
