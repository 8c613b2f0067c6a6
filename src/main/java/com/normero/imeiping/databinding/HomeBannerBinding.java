/*
 * Gives typed access to a home header laid out inside a CoordinatorLayout: a FixBanner, a
 * single-image banner, a search button, a TabLayout and a ViewPager. The constructor lets
 * mapBindings fill a 6-slot array using the static id table and casts each slot into its field. It
 * then registers itself on the root and schedules a pass. No variables are bound, so the remaining
 * overrides only manage the dirty flag.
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

public class HomeBannerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FixBanner banner;
    @NonNull
    public final ViewPager iconPager;
    @NonNull
    public final ImageView oneBanner;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Root at slot 0 plus ids at 1 to 5; R.id.mIconVP maps to 5, giving iconPager bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner = (FixBanner)bindings[1];
        this.iconPager = (ViewPager)bindings[5];
        this.oneBanner = (ImageView)bindings[2];
        this.searchButton = (ImageView)bindings[3];
        this.tabLayout = (TabLayout)bindings[4];
        // The cast must match the layout's outer view type, or construction throws
        // ClassCastException.
        this.rootLayout = (CoordinatorLayout)bindings[0];
        // Drops the tag that identified the root to mapBindings.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings resets the same field under this monitor.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id counts as handled and the value is discarded.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // No case besides default, so field changes never request a rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Each put gives the constructor's index for that id, so keep the two in step.
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.mOneBanner, 2);
        sViewsWithIds.put(R.id.mSearchBtn, 3);
        sViewsWithIds.put(R.id.mTabLayout, 4);
        sViewsWithIds.put(R.id.mIconVP, 5);
    }
}
