/*
 * Binds the main tab screen's views to typed fields: a RadioGroup holding three RadioButtons, and
 * a NoScrollViewPager, all inside a LinearLayout root. The constructor lets mapBindings place each
 * view into a six-slot array by id and casts the slots into fields. The flag methods only track
 * whether a rebind is pending, because nothing is bound to data.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.NoScrollViewPager;

public class MainTabBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The radio group takes slot 1, its three buttons slots 2 to 4, and the pager slot 5.
        viewIdMap.put(R.id.mBottomRG, 1);
        viewIdMap.put(R.id.mIconBtn, 2);
        viewIdMap.put(R.id.mDiyBtn, 3);
        viewIdMap.put(R.id.mWallpaperBtn, 4);
        viewIdMap.put(R.id.mViewPager, 5);
    }
    @NonNull
    public final RadioGroup bottomGroup;
    @NonNull
    public final RadioButton diyButton;
    @NonNull
    public final RadioButton iconButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final RadioButton wallpaperButton;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this).
     */
    private long pendingFlags;

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // Six slots: the root plus the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.bottomGroup = (RadioGroup)bindings[1];
        this.diyButton = (RadioButton)bindings[3];
        this.iconButton = (RadioButton)bindings[2];
        // Slot 5 must hold a NoScrollViewPager; any other view type there fails this cast.
        this.viewPager = (NoScrollViewPager)bindings[5];
        this.wallpaperButton = (RadioButton)bindings[4];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after the field assignments so the first rebind request follows a complete setup.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            // Clears the bits; no view state changes.
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // For example, right after construction the flags are 1, so this returns true until
            // the first executeBindings.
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
     * Accepts every id; nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
