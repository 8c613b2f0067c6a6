/*
 * Binds a login screen by mapping a LinearLayout root and fifteen views by id: seven ImageViews,
 * two EditTexts, a Button, two TextViews and three nested LinearLayouts. The fifteen ids map to
 * slots 1 to 15, and one mapBindings pass returns them with the root at slot 0. The constructor
 * then casts each slot to its field. No variables are bound, so the dirty flag only tracks whether
 * executeBindings has run since invalidateAll.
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

public class LoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * A value of -1L sets every bit, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView businessTipText;
    @NonNull
    public final LinearLayout clientLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText mobileEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView smsLoginText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView qqLoginButton;
    @NonNull
    public final ImageView sinaLoginButton;
    @NonNull
    public final LinearLayout usernameLayout;
    @NonNull
    public final ImageView wechatLoginButton;
    @NonNull
    public final ImageView mobileClearButton;
    @NonNull
    public final ImageView passwordClearButton;

    static {
        // Slot numbers follow the order of the entries listed here, not the order of the fields.
        // Each slot must be unique and below the size 16 passed to mapBindings.
        VIEW_IDS.put(R.id.logo, 1);
        VIEW_IDS.put(R.id.mCloseBtn, 2);
        VIEW_IDS.put(R.id.m_username_layout, 3);
        VIEW_IDS.put(R.id.login_mobile_id, 4);
        VIEW_IDS.put(R.id.mobile_clear_id, 5);
        VIEW_IDS.put(R.id.login_password_id, 6);
        VIEW_IDS.put(R.id.password_clear_id, 7);
        VIEW_IDS.put(R.id.login_login_id, 8);
        VIEW_IDS.put(R.id.clientLayout, 9);
        VIEW_IDS.put(R.id.login_sms_login_id, 10);
        VIEW_IDS.put(R.id.businessTip, 11);
        VIEW_IDS.put(R.id.bottom, 12);
        VIEW_IDS.put(R.id.mQQLoginBtn, 13);
        VIEW_IDS.put(R.id.mWechatLoginBtn, 14);
        VIEW_IDS.put(R.id.mSinaLoginBtn, 15);
    }

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 16 slots are index 0 for the root plus the fifteen ids above, whose highest slot is
        // 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS);
        this.bottomLayout = (LinearLayout) bindings[12];
        this.businessTipText = (TextView) bindings[11];
        this.clientLayout = (LinearLayout) bindings[9];
        // Every cast must match the slot its id was given; for example, R.id.login_login_id sits
        // at 8, so bindings[8] must be a Button or construction throws ClassCastException.
        this.loginButton = (Button) bindings[8];
        this.mobileEditText = (EditText) bindings[4];
        this.passwordEditText = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other views are found by id rather than by tag,
        // and their tags are not touched.
        this.rootLayout.setTag(null);
        this.smsLoginText = (TextView) bindings[10];
        this.logoImage = (ImageView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.qqLoginButton = (ImageView) bindings[13];
        this.sinaLoginButton = (ImageView) bindings[15];
        this.usernameLayout = (LinearLayout) bindings[3];
        this.wechatLoginButton = (ImageView) bindings[14];
        this.mobileClearButton = (ImageView) bindings[5];
        this.passwordClearButton = (ImageView) bindings[7];
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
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
        // Schedules executeBindings instead of running it now, so repeated invalidations before
        // the next pass lead to a single pass.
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
