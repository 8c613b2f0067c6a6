/*
 * Binds a LinearLayout row holding an image and a name text to typed fields. mapBindings fills
 * three slots (the root at 0, R.id.mImg at 1 and R.id.mNameTV at 2), which the constructor casts.
 * There are no expressions: invalidateAll sets pendingFlags to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports which of the two states holds.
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

public class ImageNameItemBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 is kept for the root, so the mapped ids start at 1.
        viewIdMap.put(R.id.mImg, 1);
        viewIdMap.put(R.id.mNameTV, 2);
    }
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-rebind bits, guarded by synchronized(this).
     */
    private long pendingFlags;

    public ImageNameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1L;
        // An array of size 3 covers slots 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.image = (ImageView)bindings[1];
        this.nameText = (TextView)bindings[2];
        this.rootLayout = (LinearLayout)bindings[0];
        // Resets the root layout's view tag to null after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so rebinding is requested only once image and nameText are
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            long flags = this.pendingFlags;
            // Clears the bit; neither the image nor the name text is touched.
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
     * Any id is accepted and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
