/*
 * Binds a LinearLayout root that holds a single XRecyclerView, exposed as recyclerView.
 * mapBindings fills two slots, the root at 0 and R.id.mSettingItemRV at 1. The remaining methods
 * only set, clear and test the pending-rebind bit, because nothing is bound to data.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class RecyclerBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The only mapped id, placed in slot 1 right after the root.
        viewIdMap.put(R.id.mSettingItemRV, 1);
    }
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-rebind bits, guarded by synchronized(this).
     */
    private long pendingFlags;

    public RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // Two slots: the root and the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.recyclerView = (XRecyclerView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after both fields are set.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            // Clears the bit; the list is left as it is.
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if(pendingFlags != 0L){
                return true;
            }
            return false;
        }

    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every id is accepted and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
