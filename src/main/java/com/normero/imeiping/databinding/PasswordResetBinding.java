/*
 * Binds a password reset screen with two EditTexts and a Button found by id, plus the layout
 * common_top_bar included as a nested ActionBarBinding. Changes from the top bar arrive at
 * onFieldChange as local field 0 and set bit 0x1. invalidateAll sets bit 0x2 and also invalidates
 * the nested binding. executeBindings clears both bits and then runs the nested binding's pending
 * work through executeBindingsOn.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.normero.imeiping.R;

/**
 * Binding whose layout includes common_top_bar as a nested ActionBarBinding (topBar). State
 * queries, invalidation and execution are all forwarded to that nested binding.
 */
public class PasswordResetBinding extends ViewDataBinding {

    /**
     * The five slots are the root at 0, the included top bar at 1, and the three id-mapped views
     * at 2 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Declares that the view at slot 0 contains one include named common_top_bar, bound with
        // R.layout.common_top_bar into slot 1. Because of this, mapBindings returns an
        // ActionBarBinding there instead of a plain view.
        INCLUDES.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.mPasswordET, 2);
        VIEW_IDS.put(R.id.m_PasswordConfirmET, 3);
        VIEW_IDS.put(R.id.mNextBtn, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    public final Button nextButton;
    @NonNull
    public final EditText confirmPasswordEditText;
    @NonNull
    public final EditText passwordEditText;

    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    public PasswordResetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sets aside one observed local field; onFieldChange treats local id 0 as the top
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.nextButton = (Button) bindings[4];
        this.confirmPasswordEditText = (EditText) bindings[3];
        this.passwordEditText = (EditText) bindings[2];
        this.topBar = (ActionBarBinding) bindings[1];
        // Links the nested binding to this one, so rebind requests from the top bar are routed
        // through this binding.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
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
        if (topBar.hasPendingBindings()) {
            return true;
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
                // Assigning 0x2 replaces any pending 0x1 bit rather than adding to it;
                // executeBindings clears both bits together in any case.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(ActionBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id
        // from the top bar is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings inside this pass, after the local flags have been
        // cleared.
        executeBindingsOn(topBar);
    }
}
