/*
 * Binds the wallpaper dialog's layout to typed fields. The constructor lets mapBindings find the
 * root and the three id'd views. The other methods only track whether a rebind is pending: the
 * layout declares no variables or observed fields, so a rebind has nothing to apply.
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

import com.normero.imeiping.R;

/**
 * The wallpaper picker dialog of the DIY editor: close button, source tabs and pager.
 */
public class WallpaperTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mCloseBtn, 1);
        viewsWithIds.put(R.id.mTabLayout, 2);
        viewsWithIds.put(R.id.mViewPager, 3);
    }

    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager wallpaperPager;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. It starts at -1, and invalidateAll in the constructor
     * then sets the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public WallpaperTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three id'd views. It has to grow with
        // viewsWithIds, or a new id would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.closeBtn = (ImageView) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.wallpaperPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears any tag the root layout carried, so that setRootTag can store this binding on the
        // root view.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a run only clears the flag. hasPendingBindings
            // then stays false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
