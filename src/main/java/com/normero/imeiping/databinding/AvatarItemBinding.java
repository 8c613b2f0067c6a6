/*
 * Holds typed references to the views of a list item: an avatar image with a name and a
 * description, inside an inner layout. The constructor fills a five-slot array from the view tree,
 * copies the slots into fields, attaches itself to the root view and invalidates. No data is bound
 * here: setVariable stores nothing, and executeBindings only consumes the dirty flags.
 */
package com.normero.imeiping.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.normero.imeiping.R;

public class AvatarItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mAvatarLayout, 1);
        sViewsWithIds.put(R.id.mAvatarIV, 2);
        sViewsWithIds.put(R.id.mNameTV, 3);
        sViewsWithIds.put(R.id.mDescribeTV, 4);
    }

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout avatarLayout;
    @NonNull
    public final android.widget.TextView describeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * -1L means every bit is dirty until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags0 = -1L;

    public AvatarItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarLayout = (android.widget.LinearLayout) bindings[1];
        this.describeText = (android.widget.TextView) bindings[4];
        this.nameText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        // set root

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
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
            dirtyFlags = mDirtyFlags0;
            mDirtyFlags0 = 0;
        }
    }
}
