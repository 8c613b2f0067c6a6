/*
 * Binds a LinearLayout root and five views found by id: an ImageView, an EditText, a Button and
 * two TextViews. One mapBindings pass into a six-slot array supplies every field, and the root's
 * marker tag is cleared and replaced with this binding. invalidateAll then schedules the first
 * pass. No variable or observable feeds the views, so the dirty flag only records whether
 * executeBindings has run since the last invalidation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * 短信登录界面
 */
public class SmsLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    public final EditText accountEditText;
    @NonNull
    public final TextView protocolTipText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView protocolsText;
    @NonNull
    public final ImageView titleLeftArrow;

    static {
        // Each id gets a fixed slot from 1 to 5, and the constructor must read the same slot when
        // casting. For example, R.id.accountEt at slot 2 becomes accountEditText.
        VIEW_IDS.put(R.id.title_left_arrow, 1);
        VIEW_IDS.put(R.id.accountEt, 2);
        VIEW_IDS.put(R.id.sms_login_next_id, 3);
        VIEW_IDS.put(R.id.m_protocol_tip, 4);
        VIEW_IDS.put(R.id.sms_login_protocols_id, 5);
    }

    public SmsLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root at 0 and the five slots above; adding an id needs both a new
        // entry and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        this.accountEditText = (EditText) bindings[2];
        this.protocolTipText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[3];
        this.protocolsText = (TextView) bindings[5];
        this.titleLeftArrow = (ImageView) bindings[1];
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
                // Sets bit 0x1 and schedules a rebind; hasPendingBindings stays true until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
