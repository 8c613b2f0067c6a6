/*
 * Collects typed references to every view of a login screen: back and close icons, a logo, phone,
 * password and code inputs with their layouts and clear or send controls, a next button, a bottom
 * layout and three further login icons. All seventeen are located by id in the constructor through
 * one mapBindings call over an 18-slot array. Since the binding declares no variables, its rebind
 * cycle only sets and resets a dirty flag, and callers read the views directly from the public
 * fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class LoginBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Indices follow the order of the table, 1 to 17, with slot 0 left for the root frame
        // layout.
        viewIdIndices.put(R.id.mBackBtn, 1);
        viewIdIndices.put(R.id.mCloseBtn, 2);
        viewIdIndices.put(R.id.logo, 3);
        viewIdIndices.put(R.id.m_username_layout, 4);
        viewIdIndices.put(R.id.mPhoneET, 5);
        viewIdIndices.put(R.id.mobile_clear_id, 6);
        viewIdIndices.put(R.id.mPasswordlayout, 7);
        viewIdIndices.put(R.id.mPasswordET, 8);
        viewIdIndices.put(R.id.mPasswordClearBtn, 9);
        viewIdIndices.put(R.id.mCodeLayout, 10);
        viewIdIndices.put(R.id.mCodeET, 11);
        viewIdIndices.put(R.id.mCodeBtn, 12);
        viewIdIndices.put(R.id.mNextBtn, 13);
        viewIdIndices.put(R.id.bottom, 14);
        viewIdIndices.put(R.id.mQQLoginBtn, 15);
        viewIdIndices.put(R.id.mWechatLoginBtn, 16);
        viewIdIndices.put(R.id.mSinaLoginBtn, 17);
    }
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    /**
     * Typed as TextView to match the cast in the constructor; a view at mCodeBtn that is not a
     * TextView would fail that cast.
     */
    @NonNull
    public final TextView codeButton;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ImageView passwordClearButton;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final ImageView qqLoginButton;
    @NonNull
    public final ImageView sinaLoginButton;
    @NonNull
    public final LinearLayout usernameLayout;
    @NonNull
    public final ImageView wechatLoginButton;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Filled from slot 6, the mobile_clear_id entry; its place after the root's tag is cleared
     * does not matter, since every field reads from the same array.
     */
    @NonNull
    public final ImageView mobileClearButton;

    private long dirtyFlags = -1;

    public LoginBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the largest index, 17, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndices);
        this.bottomLayout = (LinearLayout) bindings[14];
        this.logo = (ImageView) bindings[3];
        this.backButton = (ImageView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.codeButton = (TextView) bindings[12];
        this.codeEditText = (EditText) bindings[11];
        this.codeLayout = (LinearLayout) bindings[10];
        this.nextButton = (Button) bindings[13];
        this.passwordClearButton = (ImageView) bindings[9];
        this.passwordEditText = (EditText) bindings[8];
        this.passwordLayout = (LinearLayout) bindings[7];
        this.phoneEditText = (EditText) bindings[5];
        this.qqLoginButton = (ImageView) bindings[15];
        this.sinaLoginButton = (ImageView) bindings[17];
        this.usernameLayout = (LinearLayout) bindings[4];
        this.wechatLoginButton = (ImageView) bindings[16];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileClearButton = (ImageView) bindings[6];
        setRootTag(root);
        // Leaves the binding pending; the rebind it requests only resets the flag because no
        // expressions exist.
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
            // No variable is stored; true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the field under the lock ends the pending state that hasPendingBindings
            // reports.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
