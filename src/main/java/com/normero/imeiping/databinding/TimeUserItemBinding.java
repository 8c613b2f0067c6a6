/*
 * Keeps an ImageView and two TextViews of a RelativeLayout root as final fields, mapped once from
 * the inflated tree. No data flows into these views through this binding. The synchronized dirty
 * flag only says whether a rebind is due: invalidateAll sets it to 0x1 and executeBindings clears
 * it.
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

/**
 * One follow message: the user's avatar and name and when it happened.
 */
public class TimeUserItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAvatarIV, 1);
        sViewsWithIds.put(R.id.mNameTV, 2);
        // The ids map to slots 1 to 3 in the order mAvatarIV, mNameTV, mTimeTV; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.mTimeTV, 3);
    }
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll then leaves just 0x1.
     */
    private long mDirtyFlags = -1L;

    public TimeUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No variables: every id is accepted and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so no field change is reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
