/*
 * Looks up five views of an inflated layout once and exposes them as public final fields: the
 * banner, a single banner image, the search image, the tab strip and the pager. The LinearLayout
 * root stays private. Construction maps the views, tags the root with this binding and calls
 * invalidateAll, which sets the dirty flag and asks the base class to schedule executeBindings.
 * With no variables or observed fields, that pass just clears the flag, so hasPendingBindings is
 * true only from construction or an invalidation until the next pass.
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
import com.normero.imeiping.module.widget.ConvenientBanner.FixBanner;

/**
 * The wallpaper tab: banner (or a single banner image) with the search button, then the tabs over their pager.
 */
public class HomeBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 5 index the array that mapBindings returns. Slot 0 is the root, so the
     * array needs six entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.mOneBanner, 2);
        sViewsWithIds.put(R.id.mSearchBtn, 3);
        sViewsWithIds.put(R.id.mTabLayout, 4);
        sViewsWithIds.put(R.id.mViewPager, 5);
    }
    @NonNull
    public final FixBanner bannerView;
    @NonNull
    public final ImageView oneBannerIV;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager wallpaperVP;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Begins with every bit set so the binding reads as pending even before the constructor runs
     * invalidateAll. It is guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fields are filled by slot: mBanner at 1 becomes bannerView and mViewPager at 5 becomes
        // wallpaperVP. Changing a slot in the table means changing the matching cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bannerView = (FixBanner) bindings[1];
        this.oneBannerIV = (ImageView) bindings[2];
        this.searchBtn = (ImageView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.wallpaperVP = (ViewPager) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the flag only records that a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base constructor gets 0 of them), so no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
