/*
 * Ties the item layout's seven id-tagged views to public fields once, at construction; the layout
 * has no variables or expressions. mapBindings fills an array by the slots that the static block
 * assigns, and the constructor casts each slot to its view type. The dirty-flag methods only
 * record whether the empty rebind pass has run.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * One icon of the set being edited: the check box, the icon and the app it opens (or the button to pick one).
 */
public class AppItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots; slot 0 is kept for the root, so the ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mSelect, 1);
        viewsWithIds.put(R.id.mAppIconNew, 2);
        viewsWithIds.put(R.id.mAppName, 3);
        viewsWithIds.put(R.id.mAppName2, 4);
        viewsWithIds.put(R.id.mAppInfoLayout, 5);
        viewsWithIds.put(R.id.mAppIcon, 6);
        viewsWithIds.put(R.id.mSelectApp, 7);
    }

    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final ImageView appIconNew;
    @NonNull
    public final RelativeLayout appInfoLayout;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appName2;
    @NonNull
    public final CheckBox select;
    @NonNull
    public final TextView selectApp;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public AppItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 must be larger than the highest slot, 7; if a view's type differs from its
        // cast below, a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.appIcon = (ImageView) bindings[6];
        this.appIconNew = (ImageView) bindings[2];
        this.appInfoLayout = (RelativeLayout) bindings[5];
        this.appName = (TextView) bindings[3];
        this.appName2 = (TextView) bindings[4];
        this.select = (CheckBox) bindings[1];
        this.selectApp = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag the root was inflated with; setRootTag then stores this binding on the
        // root, under R.id.dataBinding because TARGET_MIN_SDK is 19.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it is set before requestRebind so the scheduled pass
            // finds work pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag; with no expressions, a rebind never touches the
            // views.
            dirtyFlags = 0L;
        }
    }
}
