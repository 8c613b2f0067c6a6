/*
 * Binds a LinearLayout root holding an included top bar, a list and an empty-state text, all set
 * from the array that mapBindings fills in the constructor. The bar's binding is registered as a
 * child, so invalidateAll, hasPendingBindings and executeBindings each handle this binding's own
 * flags and then pass through to the bar. mDirtyFlags uses bit 0 for a change reported on the bar
 * and bit 1 for a full invalidation.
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

import com.normero.imeiping.R;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * A message list under an included lib_third_top_bar, with the text shown when it is empty.
 */
public class RecyclerListTopBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the bar 1, the list 2 and the empty text 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit directly under the root (view index 0).
        sIncludes.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mListItemRV, 2);
        sViewsWithIds.put(R.id.mEmptyTV, 3);
    }
    @NonNull
    public final TRecyclerView listRecycler;
    @NonNull
    public final TextView emptyText;
    /** The same view as {@link #emptyText}, under the name some callers use. */
    @NonNull
    public final TextView emptyTV;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RecyclerListTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listRecycler = (TRecyclerView) bindings[2];
        this.emptyText = (TextView) bindings[3];
        // Both fields hold the same TextView, so a change to text or visibility through either one
        // affects that single view.
        this.emptyTV = this.emptyText;
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        // Registers the bar as a child so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The bar tracks its own flags, so it is invalidated as well; this makes its bindings
        // pending when executeBindingsOn reaches it.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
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
        // A change in an included binding (field id 0) marks its bit dirty.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // Example: local id 0 sets bit 0x1; with the 0x2 from invalidateAll the flags read
                // 0x3 until executeBindings zeroes them.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
}
