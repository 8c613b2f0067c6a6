/*
 * Holds typed references to the views of a search screen: back button, input field and clear icon,
 * history and hot-keyword sections with a history list, a close button and a tag group, a result
 * section with tabs and a pager, plus hideKeyboardView. The constructor finds all fourteen by id
 * through one mapBindings call over a 15-slot array, with the root relative layout in slot 0. No
 * variables or observed fields exist, so invalidation and execution only touch the dirty flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class SearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // Slot numbers 1 to 14 must agree with the indices read in the constructor; shifting one
        // entry would hand a view to the wrong field or fail its cast.
        viewIdIndices.put(R.id.top, 1);
        viewIdIndices.put(R.id.mBackBtn, 2);
        viewIdIndices.put(R.id.mSearch, 3);
        viewIdIndices.put(R.id.mSearchClean, 4);
        viewIdIndices.put(R.id.mDefaultLayout, 5);
        viewIdIndices.put(R.id.mHistoryLayout, 6);
        viewIdIndices.put(R.id.mHistoryList, 7);
        viewIdIndices.put(R.id.mCloseHistory, 8);
        viewIdIndices.put(R.id.mHotLayout, 9);
        viewIdIndices.put(R.id.mHotKeyTip, 10);
        viewIdIndices.put(R.id.mResultLayout, 11);
        viewIdIndices.put(R.id.mTabLayout, 12);
        viewIdIndices.put(R.id.mSearchVP, 13);
        viewIdIndices.put(R.id.mHideKB, 14);
    }
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button closeHistoryButton;
    @NonNull
    public final LinearLayout defaultLayout;
    /**
     * Declared as a plain View, so any widget type at mHideKB passes the cast.
     */
    @NonNull
    public final View hideKeyboardView;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final XRecyclerView historyList;
    /**
     * Filled from slot 10, the mHotKeyTip entry.
     */
    @NonNull
    public final GeoloTagGroup hotKeyTagGroup;
    @NonNull
    public final LinearLayout hotLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView searchClearButton;
    @NonNull
    public final ViewPager searchViewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout topLayout;

    private long dirtyFlags = -1;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root at 0 and the fourteen ids at 1 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdIndices);
        this.backButton = (ImageView) bindings[2];
        this.closeHistoryButton = (Button) bindings[8];
        this.defaultLayout = (LinearLayout) bindings[5];
        this.hideKeyboardView = (View) bindings[14];
        this.historyLayout = (LinearLayout) bindings[6];
        this.historyList = (XRecyclerView) bindings[7];
        this.hotKeyTagGroup = (GeoloTagGroup) bindings[10];
        this.hotLayout = (LinearLayout) bindings[9];
        this.resultLayout = (LinearLayout) bindings[11];
        this.searchEditText = (EditText) bindings[3];
        this.searchClearButton = (ImageView) bindings[4];
        this.searchViewPager = (ViewPager) bindings[13];
        this.tabLayout = (TabLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; the binding itself is attached
        // afterwards by setRootTag.
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame lead to one pass.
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
            // Answers true for any variable id without keeping the value.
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
            // Reset under the lock so an invalidateAll on another thread either lands before the
            // reset or leaves the flag set afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
