/*
 * Binds a user row made of a private RelativeLayout root, an ImageView found by R.id.mUserHead,
 * and two TextViews found by R.id.mUserName and R.id.mSignature. The constructor maps all four in
 * one walk, stores this binding on the root and marks it dirty. No data is bound, so
 * executeBindings only clears the flag.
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

public class UserInfoItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Begins at -1L with every bit set, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final TextView signatureText;
    @NonNull
    public final ImageView userHeadImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.mUserHead, 1);
        VIEW_IDS.put(R.id.mUserName, 2);
        VIEW_IDS.put(R.id.mSignature, 3);
    }

    public UserInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 holds the root at slot 0 plus slots 1 to 3 from VIEW_IDS. The fields are
        // assigned in the order 3, 1, 2, but each reads only its own slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.signatureText = (TextView) bindings[3];
        this.userHeadImage = (ImageView) bindings[1];
        this.userNameText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no change notification ever schedules a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
