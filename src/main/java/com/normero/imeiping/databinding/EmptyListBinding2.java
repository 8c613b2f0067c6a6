/*
 * Gives typed access to a frame layout that holds a TRecyclerView and an empty-state TextView.
 * mapBindings fills three slots (the root at 0, R.id.mSettingItemRV at 1 and R.id.mEmptyTV at 2),
 * and the constructor casts them into fields. invalidateAll sets a bit in pendingFlags, and
 * executeBindings clears it without touching any view.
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

public class EmptyListBinding2 extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads back, so the two must change
        // together.
        viewIdMap.put(R.id.mSettingItemRV, 1);
        viewIdMap.put(R.id.mEmptyTV, 2);
    }
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TRecyclerView listView;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this).
     */
    private long pendingFlags;

    public EmptyListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // Three slots: the root plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.emptyText = (TextView)bindings[2];
        this.listView = (TRecyclerView)bindings[1];
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        // Clears the flags under the lock; no view is changed.
        synchronized (this){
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
     * Every id is reported as set and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
