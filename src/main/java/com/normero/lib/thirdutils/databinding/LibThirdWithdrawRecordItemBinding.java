/*
 * Binds one withdraw record row. Four slots hold the root at 0, the time and state texts at 1 and
 * 2, and the included amount layout binding at 3. The included binding is the only watched field,
 * so mDirtyFlags uses bit 0 for its reported changes and bit 1 for a full invalidation. Each
 * rebind step is passed on to moneyLayout.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

/**
 * One withdraw record: time, state and the included amount layout.
 */
public class LibThirdWithdrawRecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Unlike the fragment bindings, the include takes the last slot, 3, after the two texts at
        // 1 and 2; the four slots match the 4 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit directly under the root (view index 0).
        sIncludes.setIncludes(0, new String[] {"lib_third_withdraw_record_money_layout"}, new int[] {3}, new int[] {R.layout.lib_third_withdraw_record_money_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTimeTV, 1);
        sViewsWithIds.put(R.id.mStatusTV, 2);
    }
    @NonNull
    public final TextView mTimeTV;
    @NonNull
    public final TextView mStatusTV;
    @Nullable
    public final LibThirdWithdrawRecordMoneyLayoutBinding moneyLayout;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LibThirdWithdrawRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mTimeTV = (TextView) bindings[1];
        this.mStatusTV = (TextView) bindings[2];
        this.moneyLayout = (LibThirdWithdrawRecordMoneyLayoutBinding) bindings[3];
        // Registers moneyLayout as held by this row binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.moneyLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        moneyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the amount layout keeps this row reporting pending bindings.
        if (moneyLayout.hasPendingBindings()) {
            return true;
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
        // A change in an included binding (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are reset under the lock before the amount layout binds, so a change marked in
            // the meantime stays for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(moneyLayout);
    }
}
