/*
 * Exposes a list view and a text view placed in a frame layout root, both found by id once in the
 * constructor. Nothing is bound through variables, so the dirty flag set by invalidateAll is
 * cleared by executeBindings without touching any view.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

public class SettingListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        // The list takes slot 1 and the text slot 2, so the constructor reads bindings[1] and
        // bindings[2]; slot 0 is the root.
        viewIdIndices.put(R.id.mSettingItemRV, 1);
        viewIdIndices.put(R.id.mEmptyTV, 2);
    }
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView settingItemList;
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public SettingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover indices 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndices);
        this.emptyText = (TextView) bindings[2];
        this.settingItemList = (TRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Posts the rebind rather than running it, and hasPendingBindings stays true until it
        // runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is declined with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Cleared under the same lock that invalidateAll and hasPendingBindings use.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
