/*
 * Binds a home screen layout inside a coordinator root to typed fields: a banner, a single banner
 * image, search and edit buttons, a tab strip and a view pager. One mapBindings call fills an
 * array by slot, and the constructor casts each slot to its field. It then clears the root's tag,
 * attaches the binding to the root and requests a pass. No variables are bound, so passes only
 * reset the dirty flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.ConvenientBanner.FixBanner;

public class HomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the root at slot 0, which is why the constructor asks mapBindings
        // for 7 entries.
        viewsWithIds.put(R.id.mBanner, 1);
        viewsWithIds.put(R.id.mOneBanner, 2);
        viewsWithIds.put(R.id.mSearchBtn, 3);
        viewsWithIds.put(R.id.mTabLayout, 4);
        viewsWithIds.put(R.id.mIconVP, 5);
        viewsWithIds.put(R.id.mEditDiyBtn, 6);
    }

    @NonNull
    public final FixBanner banner;
    @NonNull
    public final ImageView editDiyButton;
    @NonNull
    public final ViewPager iconViewPager;
    @NonNull
    public final ImageView oneBanner;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        // The banner must be a FixBanner in the layout; any other class fails this cast when the
        // binding is built.
        this.banner = (FixBanner) bindings[1];
        this.editDiyButton = (ImageView) bindings[6];
        this.iconViewPager = (ViewPager) bindings[5];
        this.oneBanner = (ImageView) bindings[2];
        this.searchButton = (ImageView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The local copy of the flags is taken and the field reset in one locked step. With nothing
     * bound, the pass has no view work to do.
     */
    protected void executeBindings() {
        synchronized (this) {
            long curFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
