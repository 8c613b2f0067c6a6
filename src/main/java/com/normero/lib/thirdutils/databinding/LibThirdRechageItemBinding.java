/*
 * Binds an item layout holding one text view: a frame layout root in slot 0 and mRechargeItemTV in
 * slot 1. The constructor fills the two slots through mapBindings and the id table, clears the
 * root's tag and schedules one rebind. There are no variables, so executeBindings only clears the
 * dirty flag. Every inflate overload resolves through the layout id in the app package's R, and
 * bind rejects any view whose tag does not belong to this layout.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

public class LibThirdRechageItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView mRechargeItemTV;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The only id in the table; its slot 1 must match the cast in the constructor.
        sViewsWithIds.put(R.id.mRechargeItemTV, 1);
    }

    public LibThirdRechageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRechargeItemTV = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial flags of -1 are replaced by 1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.normero.imeiping.R, while the view ids come from the
        // thirdutils R imported above.
        return (LibThirdRechageItemBinding) DataBindingUtil.<LibThirdRechageItemBinding>inflate(inflater, com.normero.imeiping.R.layout.lib_third_rechage_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.normero.imeiping.R.layout.lib_third_rechage_item, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdRechageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdRechageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not belong to this layout, and the exception shows the
        // tag found.
        if (!"layout/lib_third_rechage_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdRechageItemBinding(bindingComponent, view);
    }
}
