/*
 * Binds a LinearLayout holding one TextView and two Buttons, and exposes them as public fields.
 * mapBindings fills a four-slot array from the ids in viewsWithIds, and the constructor casts each
 * slot to its field. There is no data and no included layout. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reads it.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * The payment prompt: the sentence naming price and item, cancel and go on.
 */
public class PayInfoBinding extends ViewDataBinding {
    /**
     * Null since nothing is included, so only id-mapped views are looked up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Text in slot 1, cancel button in slot 2, next-step button in slot 3; the constructor
        // reads the slots in a different order but by these same numbers.
        viewsWithIds.put(R.id.tv_pay_info, 1);
        viewsWithIds.put(R.id.btn_cancel, 2);
        viewsWithIds.put(R.id.btn_next_step, 3);
    }

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button nextStepButton;
    @NonNull
    public final TextView payInfoText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 0x1 is used; all ones until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PayInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.cancelButton = (Button) bindings[2];
        this.nextStepButton = (Button) bindings[3];
        // Slot 1 is the view with id tv_pay_info and must be a TextView.
        this.payInfoText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, before this binding is
        // recorded on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports true; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole rebind; the text and buttons are left as they are.
            dirtyFlags = 0L;
        }
    }
}
