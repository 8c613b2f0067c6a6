/*
 * Binds a user row to typed fields: an avatar LinearLayout, an avatar image, name and description
 * texts, and a focus TextView. mapBindings fills six slots, with the root at 0 and the five ids
 * from viewIdMap at 1 to 5, and the constructor casts each slot. No data is bound, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test one pending bit.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class UserInfoItemBinding2 extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The avatar layout and avatar image take slots 1 and 2; this order must match the indexes
        // the constructor reads.
        viewIdMap.put(R.id.mAvatarLayout, 1);
        viewIdMap.put(R.id.mAvatarIV, 2);
        viewIdMap.put(R.id.mNameTV, 3);
        viewIdMap.put(R.id.mDescribeTV, 4);
        viewIdMap.put(R.id.mFocusBtn, 5);
    }
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final TextView describeText;
    @NonNull
    public final TextView focusButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-rebind bits, guarded by synchronized(this).
     */
    private long pendingFlags;

    public UserInfoItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // Six slots: the root plus the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.avatarImage = (ImageView)bindings[2];
        this.avatarLayout = (LinearLayout)bindings[1];
        this.describeText = (TextView)bindings[4];
        // R.id.mFocusBtn is cast to TextView, so that view must be a TextView or a subclass; a
        // Button qualifies.
        this.focusButton = (TextView)bindings[5];
        this.nameText = (TextView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all assignments so the first rebind follows full setup.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            // Clears the flags under the lock; no view changes.
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // Example: construction leaves 1 here, so this returns true until executeBindings
            // resets the flags to 0.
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
     * Accepts every variable id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
