/*
 * Binds a LinearLayout holding three TextViews and exposes them as public fields. The constructor
 * lets mapBindings place the root in slot 0 and the three id-mapped views in slots 1 to 3, then
 * clears the root's tag, records this binding on the root and marks it dirty. executeBindings only
 * resets that mark, since no data is bound. hasPendingBindings reports whether the mark is still
 * set.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * One system message: title, time and text.
 */
public class NewsItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title in slot 1, time in slot 2 and content in slot 3, read back in that order by the
        // constructor.
        sViewsWithIds.put(R.id.mTitleTV, 1);
        sViewsWithIds.put(R.id.mTimeTV, 2);
        sViewsWithIds.put(R.id.mContentTV, 3);
    }
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView timeTV;
    @NonNull
    public final TextView contentTV;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Only bit 0x1 is ever set, meaning everything must be rebound.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleTV = (TextView) bindings[1];
        this.timeTV = (TextView) bindings[2];
        this.contentTV = (TextView) bindings[3];
        // Slot 0 must be the LinearLayout root, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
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
            // Only the own flag is checked; there is no included binding.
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
        // With 0 observed local fields, every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the rebind, since there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
