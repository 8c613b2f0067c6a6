/*
 * Binds the views of a payment layout to typed fields: three radio buttons for the payment
 * choices, the balance labels, the amount text, the close and pay buttons, and their containers.
 * The constructor walks the root with the static id-to-slot table, fills 13 slots and casts each
 * one to its field, keeping the NestedScrollView root in a private field. The layout has no
 * variables, so binding only sets and clears a dirty flag. Every inflate overload ends in bind or
 * in the DataBindingUtil inflate, and bind checks the root's layout tag before constructing.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

public class LibThirdPayFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton mAlipayRB;
    @NonNull
    public final TextView mBalanceNumTV;
    @NonNull
    public final RadioButton mBalanceRB;
    @NonNull
    public final RelativeLayout mBalanceRL;
    @NonNull
    public final TextView mBalanceTagTV;
    @NonNull
    public final ImageView mCloseBtn;
    @NonNull
    public final Button mPayBtn;
    @NonNull
    public final LinearLayout mPayLL;
    @NonNull
    public final TextView mPayMoneyTV;
    @NonNull
    public final FrameLayout mRootLayout;
    @NonNull
    public final RelativeLayout mTitleLayout;
    @NonNull
    public final RadioButton mWechatRB;
    @NonNull
    private final NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 12 must match the indices cast in the constructor; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.mRootLayout, 1);
        sViewsWithIds.put(R.id.mTitleLayout, 2);
        sViewsWithIds.put(R.id.mCloseBtn, 3);
        sViewsWithIds.put(R.id.mPayLL, 4);
        sViewsWithIds.put(R.id.mBalanceRL, 5);
        sViewsWithIds.put(R.id.mBalanceTagTV, 6);
        sViewsWithIds.put(R.id.mBalanceNumTV, 7);
        sViewsWithIds.put(R.id.mBalanceRB, 8);
        sViewsWithIds.put(R.id.mWechatRB, 9);
        sViewsWithIds.put(R.id.mAlipayRB, 10);
        sViewsWithIds.put(R.id.mPayMoneyTV, 11);
        sViewsWithIds.put(R.id.mPayBtn, 12);
    }

    public LibThirdPayFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus the twelve ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mAlipayRB = (RadioButton) bindings[10];
        this.mBalanceNumTV = (TextView) bindings[7];
        this.mBalanceRB = (RadioButton) bindings[8];
        this.mBalanceRL = (RelativeLayout) bindings[5];
        this.mBalanceTagTV = (TextView) bindings[6];
        this.mCloseBtn = (ImageView) bindings[3];
        this.mPayBtn = (Button) bindings[12];
        this.mPayLL = (LinearLayout) bindings[4];
        this.mPayMoneyTV = (TextView) bindings[11];
        // mRootLayout is slot 1, a child frame layout and not the layout's root, which is the
        // scroll view in slot 0.
        this.mRootLayout = (FrameLayout) bindings[1];
        this.mTitleLayout = (RelativeLayout) bindings[2];
        this.mWechatRB = (RadioButton) bindings[9];
        // The root is held privately; callers reach it through getRoot().
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once.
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
            // Pending while any dirty bit is set, that is from construction until executeBindings
            // has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; with no expressions, nothing else happens.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id comes from com.normero.imeiping.R, while the view ids come from this
        // package's R.
        return (LibThirdPayFragmentBinding) DataBindingUtil.<LibThirdPayFragmentBinding>inflate(inflater, com.normero.imeiping.R.layout.lib_third_pay_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not applied as layout
        // params.
        return bind(inflater.inflate(com.normero.imeiping.R.layout.lib_third_pay_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdPayFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdPayFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException that shows its
        // actual tag.
        if (!"layout/lib_third_pay_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdPayFragmentBinding(bindingComponent, view);
    }
}
