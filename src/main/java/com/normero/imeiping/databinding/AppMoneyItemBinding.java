/*
 * Gives typed access to an item row with an image, a name, a download icon and count, and an
 * amount text. mapBindings fills a 6-slot array, with the root at 0 and the five ids from the
 * static table at 1 to 5, and the constructor casts each slot to its field. The other methods only
 * track whether a rebind is pending, as no variables are bound.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class AppMoneyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView downIcon;
    @NonNull
    public final TextView downCount;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Nonzero from the start, so a rebind is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AppMoneyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the root plus five table ids; R.id.mMoney sits at 5, hence moneyText takes
        // bindings[5].
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.downIcon = (ImageView)bindings[3];
        this.downCount = (TextView)bindings[4];
        this.image = (ImageView)bindings[1];
        this.moneyText = (TextView)bindings[5];
        this.nameText = (TextView)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Removes the root's layout tag once mapBindings has used it to place the root at slot 0.
        this.rootLayout.setTag(null);
        // Lets the binding be looked up from the root view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Requested after the lock is released; the scheduled pass ends in executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and keeps no value.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Returns false for every field id, so no observed field causes a rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock so hasPendingBindings flips to false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // These numbers are the array indices the constructor reads, so both sides must change
        // together.
        sViewsWithIds.put(R.id.mImg, 1);
        sViewsWithIds.put(R.id.mName, 2);
        sViewsWithIds.put(R.id.mDown, 3);
        sViewsWithIds.put(R.id.mDownNum, 4);
        sViewsWithIds.put(R.id.mMoney, 5);
    }
}
