/*
 * Exposes a titled list screen as typed fields: a background image, back button, title,
 * description and a list, all under a coordinator root. The constructor fills them from one
 * mapping of the inflated tree, clears the root's tag, attaches the binding to the root view and
 * marks it dirty. Nothing is bound to variables, so each pass just clears the flags.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

public class TitledRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id names the slot its view is stored in, with slot 0 left for the root. The size of
        // 6 in the constructor is the top slot, 5, plus one.
        viewsWithIds.put(R.id.mBg, 1);
        viewsWithIds.put(R.id.mBackBtn, 2);
        viewsWithIds.put(R.id.mTitle, 3);
        viewsWithIds.put(R.id.mDescription, 4);
        viewsWithIds.put(R.id.mRecycler, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView background;
    @NonNull
    public final TextView description;
    @NonNull
    public final TRecyclerView recycler;
    @NonNull
    public final TextView title;
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public TitledRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.background = (ImageView) bindings[1];
        this.description = (TextView) bindings[4];
        this.recycler = (TRecyclerView) bindings[5];
        this.title = (TextView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long curFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first pass runs, since invalidateAll leaves the flags at 1.
     */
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
