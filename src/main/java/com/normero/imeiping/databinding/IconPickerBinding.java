/*
 * Captures four views of an inflated layout in public final fields: a close image, an ok text, a
 * tab strip and a pager. mapBindings finds them once, with the LinearLayout root at slot 0. The
 * constructor then stores this binding on the root and calls invalidateAll to mark it dirty and
 * schedule a pass. That pass binds nothing and only clears the flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * The icon picker dialog: close and ok buttons, the source tabs and their pager.
 */
public class IconPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots run from 1 to 4. mTabLayout takes slot 3 and mIconVP slot 4, which the constructor
     * casts to TabLayout and ViewPager.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mCloseBtn, 1);
        viewsWithIds.put(R.id.mOkBtn, 2);
        viewsWithIds.put(R.id.mTabLayout, 3);
        viewsWithIds.put(R.id.mIconVP, 4);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ViewPager iconViewPager;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Set to -1 so the binding is pending from the start. All reads and writes hold this object's
     * lock.
     */
    private long dirtyFlags = -1L;

    public IconPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.closeButton = (ImageView) bindings[1];
        this.iconViewPager = (ViewPager) bindings[4];
        // The ok control is cast to TextView, so its view in the layout must be a TextView or a
        // subclass.
        this.okButton = (TextView) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before this binding is stored on it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it handled, as there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
