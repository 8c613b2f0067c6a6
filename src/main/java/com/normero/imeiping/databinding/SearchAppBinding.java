/*
 * Gives typed access to an app picker's search field, its clear icon, the app list and a cancel
 * button. The constructor maps the layout into five slots once and calls invalidateAll, which
 * marks one dirty bit and schedules a rebind. With no variables or observed fields,
 * executeBindings just clears that bit.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

/**
 * Picks an installed app: the search field, the app list and cancel.
 */
public class SearchAppBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots: search field 1, clear icon 2, app list 3, cancel 4; the root is 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mSearchApp, 1);
        viewsWithIds.put(R.id.mClearSearchApp, 2);
        viewsWithIds.put(R.id.mAppList, 3);
        viewsWithIds.put(R.id.btn_cancel, 4);
    }

    @NonNull
    public final XRecyclerView appList;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView clearSearchButton;
    @NonNull
    public final EditText searchAppEdit;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits stay set until invalidateAll makes the flag 0x1 in the constructor.
     */
    private long dirtyFlags = -1L;

    public SearchAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots; each id's slot must match its cast, or construction throws a
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.appList = (XRecyclerView) bindings[3];
        this.cancelButton = (Button) bindings[4];
        this.clearSearchButton = (ImageView) bindings[2];
        this.searchAppEdit = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag once mapBindings has read it; setRootTag then stores the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks a pending rebind until executeBindings clears it.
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
        // Any variable id is accepted and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
