/*
 * Binds a FrameLayout to typed fields for a TRecyclerView list, exposed as settingList, and an
 * empty-state TextView. viewIdMap sends R.id.mSettingItemRV to slot 1 and R.id.mEmptyTV to slot 2,
 * mapBindings puts the root in slot 0, and the constructor casts all three slots. invalidateAll
 * marks a rebind as pending, and executeBindings just clears that mark.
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

public class SettingListBinding2 extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Changing a slot number here means changing the matching index in the constructor.
        viewIdMap.put(R.id.mSettingItemRV, 1);
        viewIdMap.put(R.id.mEmptyTV, 2);
    }

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView settingList;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Guarded by synchronized(this); zero means nothing is pending.
     */
    private long pendingFlags;

    public SettingListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // Three slots, for the root, the list and the empty text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.emptyText = (TextView)bindings[2];
        this.settingList = (TRecyclerView)bindings[1];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The final step, so the rebind request follows complete field setup.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            long flags = this.pendingFlags;
            // Clears the flags under the lock; neither view is changed.
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // Returns true from invalidateAll until the next executeBindings.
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
     * Reports every id as set without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
