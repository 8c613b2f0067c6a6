/*
 * Binds the views of the alert dialog layout to typed fields, so code can reach them without
 * lookups. A static table maps each view id to a slot. mapBindings walks the root and fills an
 * array of 12 slots, with slot 0 holding the root itself, and the constructor casts each slot to
 * its field. The layout has no variables, so binding work only tracks and clears a dirty flag.
 * Every static inflate and bind method ends in the constructor, and bind first checks the root's
 * layout tag.
 */
package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.normero.imeiping.R;

public class LibThirdCommonDialogAlertBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView IvvFiveTar;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final Button btnNegative;
    @NonNull
    public final Button btnPositive;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout llDialogAlert;
    @NonNull
    public final View mBottomDividerTag;
    @NonNull
    public final FrameLayout mDialogRootLayout;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;
    @NonNull
    public final View titleDivider;
    private long mDirtyFlags = -1L;

    static {
        // Ids come from two R classes: title and message use the lib package's ids, the rest use
        // the app package's. Each id's slot number must match the index cast in the constructor.
        sViewsWithIds.put(R.id.ll_dialog_alert, 1);
        sViewsWithIds.put(com.normero.lib.R.id.title, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id._ivv_five_tar, 5);
        sViewsWithIds.put(com.normero.lib.R.id.message, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.mBottomDividerTag, 8);
        sViewsWithIds.put(R.id.btn_layout, 9);
        sViewsWithIds.put(R.id.btn_negative, 10);
        sViewsWithIds.put(R.id.btn_positive, 11);
    }

    public LibThirdCommonDialogAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count, one more than the highest index in the table, because slot 0 holds
        // the root.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.IvvFiveTar = (ImageView) bindings[5];
        this.btnLayout = (LinearLayout) bindings[9];
        this.btnNegative = (Button) bindings[10];
        this.btnPositive = (Button) bindings[11];
        this.content = (LinearLayout) bindings[4];
        this.listView = (ListView) bindings[7];
        this.llDialogAlert = (LinearLayout) bindings[1];
        this.mBottomDividerTag = (View) bindings[8];
        this.mDialogRootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping is done.
        this.mDialogRootLayout.setTag(null);
        this.message = (TextView) bindings[6];
        this.title = (TextView) bindings[2];
        this.titleDivider = (View) bindings[3];
        // Stores this binding on the root, so the binding can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags start at -1. Any nonzero value makes hasPendingBindings report true until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the same lock; there are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LibThirdCommonDialogAlertBinding) DataBindingUtil.<LibThirdCommonDialogAlertBinding>inflate(inflater, R.layout.lib_third_common_dialog_alert, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the layout_ attributes on the layout's root are not
        // turned into layout params.
        return bind(inflater.inflate(R.layout.lib_third_common_dialog_alert, null, false), bindingComponent);
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibThirdCommonDialogAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws, and the
        // message shows the tag it found.
        if (!"layout/lib_third_common_dialog_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LibThirdCommonDialogAlertBinding(bindingComponent, view);
    }
}
