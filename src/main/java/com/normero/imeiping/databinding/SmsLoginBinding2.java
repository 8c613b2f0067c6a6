/*
 * Gives typed access to the views of a login screen with a code input: a title with a left arrow,
 * four text views sms01 to sms04, the code input, a next button, a protocol tip and a resend text.
 * All ten are found by id in the constructor through one mapBindings call over an 11-slot array
 * whose slot 0 is the root linear layout. The binding has no variables or observed fields, so a
 * rebind only clears its dirty flag.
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
import android.widget.TextView;

import com.normero.imeiping.R;

public class SmsLoginBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Ids map to slots 1 to 10 in this order; the constructor reads the same numbers, so the
        // two lists must change together.
        viewIdIndices.put(R.id.title_left_arrow, 1);
        viewIdIndices.put(R.id.send_sms_title_id, 2);
        viewIdIndices.put(R.id.sms_01_id, 3);
        viewIdIndices.put(R.id.sms_02_id, 4);
        viewIdIndices.put(R.id.sms_03_id, 5);
        viewIdIndices.put(R.id.sms_04_id, 6);
        viewIdIndices.put(R.id.m_Code_ET, 7);
        viewIdIndices.put(R.id.m_Next_Btn, 8);
        viewIdIndices.put(R.id.m_protocol_tip, 9);
        viewIdIndices.put(R.id.sms_login_resend_id, 10);
    }
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView protocolTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sms01;
    @NonNull
    public final TextView sms02;
    @NonNull
    public final TextView sms03;
    @NonNull
    public final TextView sms04;
    @NonNull
    public final TextView resendText;
    /**
     * Filled from slot 1; typed as TextView, so the title_left_arrow view must be a TextView or a
     * subclass for the cast to succeed.
     */
    @NonNull
    public final TextView titleLeftArrow;

    private long dirtyFlags = -1;

    public SmsLoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the highest index, 10, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndices);
        this.codeEditText = (EditText) bindings[7];
        this.nextButton = (Button) bindings[8];
        this.protocolTip = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.sms01 = (TextView) bindings[3];
        this.sms02 = (TextView) bindings[4];
        this.sms03 = (TextView) bindings[5];
        this.sms04 = (TextView) bindings[6];
        this.resendText = (TextView) bindings[10];
        this.titleLeftArrow = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, leaving the binding pending until
        // executeBindings runs.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
