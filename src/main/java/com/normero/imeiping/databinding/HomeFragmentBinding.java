/*
 * Resolves twelve views of an inflated layout in one walk and exposes them, together with the
 * SwipeRefreshLayout root, as public final fields. The views include two FixBanner carousels,
 * several LinearLayout sections and a title text. The constructor maps the views, stores this
 * binding on the root and calls invalidateAll, which sets the dirty flag and asks the base class
 * to schedule executeBindings. That pass writes nothing and only clears the flag, so all content
 * in these views is set by callers through the fields.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.ConvenientBanner.FixBanner;

/**
 * The home feed: banners, search button and the sections the feed fills in.
 */
public class HomeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns each id a slot from 1 to 12 in the array that mapBindings returns. Slot 0 is
     * reserved for the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mBanner, 1);
        viewsWithIds.put(R.id.mOneBanner, 2);
        viewsWithIds.put(R.id.mSearchBtn, 3);
        viewsWithIds.put(R.id.mRecommendLayout, 4);
        viewsWithIds.put(R.id.mApplicationLayout, 5);
        viewsWithIds.put(R.id.mActivity01Layout, 6);
        viewsWithIds.put(R.id.mAdTitle, 7);
        viewsWithIds.put(R.id.mAd, 8);
        viewsWithIds.put(R.id.mBannerImage, 9);
        viewsWithIds.put(R.id.mAuthorLayout, 10);
        viewsWithIds.put(R.id.mActivity02Layout, 11);
        viewsWithIds.put(R.id.mDiyLayout, 12);
    }

    @NonNull
    public final LinearLayout activity01Layout;
    @NonNull
    public final LinearLayout activity02Layout;
    @NonNull
    public final FixBanner adBanner;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final LinearLayout applicationLayout;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final FixBanner banner;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final LinearLayout diyLayout;
    @NonNull
    public final ImageView oneBanner;
    @NonNull
    public final LinearLayout recommendLayout;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Starts at -1 so the binding counts as pending until a pass runs, and invalidateAll later
     * sets it to 1. Every access holds this object's lock.
     */
    private long dirtyFlags = -1L;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen entries cover the root plus the twelve mapped ids, so this count must grow with
        // the table.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        // Fields follow slots, not declaration order. For example, mAd sits in slot 8 and becomes
        // adBanner, a FixBanner, while mAdTitle in slot 7 becomes adTitle. A cast that does not
        // match its view's class fails here with a ClassCastException.
        this.activity01Layout = (LinearLayout) bindings[6];
        this.activity02Layout = (LinearLayout) bindings[11];
        this.adBanner = (FixBanner) bindings[8];
        this.adTitle = (TextView) bindings[7];
        this.applicationLayout = (LinearLayout) bindings[5];
        this.authorLayout = (LinearLayout) bindings[10];
        this.banner = (FixBanner) bindings[1];
        this.bannerImage = (ImageView) bindings[9];
        this.diyLayout = (LinearLayout) bindings[12];
        this.oneBanner = (ImageView) bindings[2];
        this.recommendLayout = (LinearLayout) bindings[4];
        this.searchButton = (ImageView) bindings[3];
        // The root is the refresh container and, as a public field, callers can reach it. Its tag
        // is cleared before setRootTag stores this binding on it.
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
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
        // No observable fields are registered (the base constructor gets 0), so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only marks the binding clean, so hasPendingBindings turns
            // false.
            dirtyFlags = 0L;
        }
    }
}
