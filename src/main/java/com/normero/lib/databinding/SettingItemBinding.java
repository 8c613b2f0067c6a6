/*
 * Holds direct references to the views of a settings row, which has an icon, content and
 * description texts, an affiliate label, an input field, a highlight, a checkbox and an arrow.
 * mapBindings fills an array from the ids listed in the static block, and the constructor casts
 * each slot into its field. The dirty flag is set on creation and by invalidateAll, and cleared by
 * executeBindings, which pushes no values because the layout declares no variables.
 */
package com.normero.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.lib.R;

public class SettingItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow this table, not the alphabetical order of the fields below. For
        // example, mCheckCB is slot 9 and becomes checkBox.
        sViewsWithIds.put(R.id.mIconIV, 1);
        sViewsWithIds.put(R.id.mContentLayout, 2);
        sViewsWithIds.put(R.id.mContentTV, 3);
        sViewsWithIds.put(R.id.mDescribeTV, 4);
        sViewsWithIds.put(R.id.mAffiliateTV, 5);
        sViewsWithIds.put(R.id.mFunctionLayout, 6);
        sViewsWithIds.put(R.id.mInputET, 7);
        sViewsWithIds.put(R.id.mHighlightTV, 8);
        sViewsWithIds.put(R.id.mCheckCB, 9);
        sViewsWithIds.put(R.id.mArrowIV, 10);
    }
    @NonNull
    public final TextView affiliateTV;
    @NonNull
    public final ImageView arrowIV;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final TextView describeTV;
    @NonNull
    public final LinearLayout functionLayout;
    @NonNull
    public final TextView highlightTV;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final EditText inputET;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * -1 marks the binding as pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public SettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the root in slot 0 plus the ten mapped views. A wrong count or index
        // would cast the wrong view into a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.affiliateTV = (TextView) bindings[5];
        this.arrowIV = (ImageView) bindings[10];
        this.checkBox = (CheckBox) bindings[9];
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentTV = (TextView) bindings[3];
        this.describeTV = (TextView) bindings[4];
        this.functionLayout = (LinearLayout) bindings[6];
        this.highlightTV = (TextView) bindings[8];
        this.iconIV = (ImageView) bindings[1];
        this.inputET = (EditText) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending. Only executeBindings brings the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is taken and the field zeroed under the same lock, so a later
            // invalidateAll is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

}
