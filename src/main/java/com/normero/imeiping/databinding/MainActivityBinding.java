/*
 * Binds a LinearLayout that holds a NoScrollViewPager, a RadioGroup and one RadioButton, and
 * exposes them as public fields. No data or included layouts are involved. The constructor maps
 * the views into a four-slot array, clears the root's tag, records this binding on the root and
 * marks it dirty. executeBindings only clears that mark.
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

/**
 * The main screen: the tab pager and the bottom bar, whose last button is the mine tab.
 */
public class MainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Pager in slot 1, radio group in slot 2 and the single radio button in slot 3;
        // mapBindings searches the whole view tree, so a button nested inside the group still gets
        // its own slot.
        viewsWithIds.put(R.id.mHomeVP, 1);
        viewsWithIds.put(R.id.mBottomRG, 2);
        viewsWithIds.put(R.id.mTabMine, 3);
    }

    @NonNull
    public final RadioGroup bottomBar;
    @NonNull
    public final NoScrollViewPager homePager;
    @NonNull
    public final RadioButton mineButton;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Uses the one bit 0x1; all ones before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        // Fields are read by slot, not in declaration order; each cast must match the view type
        // under that id.
        this.bottomBar = (RadioGroup) bindings[2];
        this.homePager = (NoScrollViewPager) bindings[1];
        this.mineButton = (RadioButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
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
            // True from construction until executeBindings resets the flag to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports true; there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so change reports are declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; there are no bound expressions to evaluate.
            dirtyFlags = 0L;
        }
    }
}
