/*
 * Gives typed access to a region picker: an included top bar over tag groups for province, city
 * and county, where the city and county groups each have a title and a containing row. The
 * constructor maps the views into nine slots once and registers the bar as a child binding.
 * invalidateAll, hasPendingBindings and executeBindings each act on the bar as well as on this
 * binding's own flags. No variables exist, so the only state is the dirty mask.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.imeiping.R;

/**
 * Province, city and county pickers under the top bar.
 */
public class RegionSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Nine slots: root 0, bar 1, province tags 2, city row, title and tags 3 to 5, and county
        // row, title and tags 6 to 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The included bar sits directly under the root (index 0).
        includedLayouts.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        // The slot numbers here must match the casts in the constructor; a view of another type
        // under one of these ids fails there with a ClassCastException.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mProvinceTags, 2);
        viewsWithIds.put(R.id.mCityLayout, 3);
        viewsWithIds.put(R.id.mCityTitle, 4);
        viewsWithIds.put(R.id.mCityTags, 5);
        viewsWithIds.put(R.id.mCountyLayout, 6);
        viewsWithIds.put(R.id.mCountyTitle, 7);
        viewsWithIds.put(R.id.mCountyTags, 8);
    }

    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final GeoloTagGroup cityTagGroup;
    @NonNull
    public final TextView cityTitle;
    @NonNull
    public final LinearLayout countyLayout;
    @NonNull
    public final GeoloTagGroup countyTagGroup;
    @NonNull
    public final TextView countyTitle;
    @Nullable
    public final ActionBarBinding includedTopBar;
    @NonNull
    public final GeoloTagGroup provinceTagGroup;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long dirtyFlags = -1L;

    public RegionSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included bar, seen by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.cityLayout = (LinearLayout) bindings[3];
        this.cityTagGroup = (GeoloTagGroup) bindings[5];
        this.cityTitle = (TextView) bindings[4];
        this.countyLayout = (LinearLayout) bindings[6];
        this.countyTagGroup = (GeoloTagGroup) bindings[8];
        this.countyTitle = (TextView) bindings[7];
        this.includedTopBar = (ActionBarBinding) bindings[1];
        this.provinceTagGroup = (GeoloTagGroup) bindings[2];
        // Registers this binding as the bar's parent, so the bar's rebinding is driven from
        // executeBindings here.
        setContainedBinding(this.includedTopBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it; setRootTag then keeps this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind and stays separate from bit 0x1, which onFieldChange
            // sets for the bar.
            dirtyFlags = 0x2L;
        }
        // The bar is invalidated too, because it is rebound only when its own flags are set.
        includedTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the bar alone is enough to report true.
        if (includedTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: any id is accepted and reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is an observed local field; a change marks its bit.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // For the bar, localFieldId 0 gives 1L << 0 = 0x1; any other local id or a
                // non-zero fieldId is ignored and the method returns false.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the bar runs, so a change reported during the bar's pass marks a
            // fresh bit.
            dirtyFlags = 0L;
        }
        // Runs the bar's pending bindings as part of this pass.
        executeBindingsOn(includedTopBar);
    }
}
