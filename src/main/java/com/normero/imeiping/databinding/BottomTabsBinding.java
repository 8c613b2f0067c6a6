/*
 * Holds typed references to the views of a bottom-tab screen, a radio group with three radio
 * buttons and a paging view, which the constructor finds once by mapping id-bearing views of an
 * already inflated tree into an index array. No binding variables or observed fields exist, so a
 * rebind only takes and clears the dirty flag. The root passed in must contain every id in the
 * index table.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.NoScrollViewPager;

public class BottomTabsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills; slot 0 is the root, so
     * these ids use 1 to 5.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.mBottomRG, 1);
        viewIdIndices.put(R.id.mIconBtn, 2);
        viewIdIndices.put(R.id.mDiyBtn, 3);
        viewIdIndices.put(R.id.mWallpaperBtn, 4);
        viewIdIndices.put(R.id.mViewPager, 5);
    }
    @NonNull
    public final RadioGroup bottomRadioGroup;
    @NonNull
    public final RadioButton diyButton;
    @NonNull
    public final RadioButton iconButton;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final RadioButton wallpaperButton;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll narrows it to 0x1; it is read and written only under this object's lock.
     */
    private long dirtyFlags = -1;

    public BottomTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the highest index, 5, plus one, so the root and all five views get a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndices);
        this.bottomRadioGroup = (RadioGroup) bindings[1];
        this.diyButton = (RadioButton) bindings[3];
        this.iconButton = (RadioButton) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[5];
        this.wallpaperButton = (RadioButton) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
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
