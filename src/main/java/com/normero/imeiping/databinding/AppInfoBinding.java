/*
 * Binds the app-info layout's views to typed fields so callers can reach them without
 * findViewById. The constructor passes the root view to the data-binding library's mapBindings,
 * which fills an 11-slot array using viewIdMap, and then casts each slot into a public field. No
 * expressions are bound: the bit that invalidateAll sets in pendingFlags is simply cleared by
 * executeBindings, and hasPendingBindings reports whether that has happened yet.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class AppInfoBinding extends ViewDataBinding    {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Each layout id is paired with its slot in the bindings array. Slot 0 is kept for the
        // root layout, so the ten ids use 1 to 10 and the array needs 11 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mCloseBtn, 1);
        viewIdMap.put(R.id.mAppIconNew, 2);
        viewIdMap.put(R.id.arrow, 3);
        viewIdMap.put(R.id.mSelectApp, 4);
        viewIdMap.put(R.id.mAppInfoLayout, 5);
        viewIdMap.put(R.id.mAppIcon, 6);
        viewIdMap.put(R.id.mAppName, 7);
        viewIdMap.put(R.id.mAppNewName, 8);
        viewIdMap.put(R.id.mCloseAppName, 9);
        viewIdMap.put(R.id.mQuicklyUseBtn, 10);
    }
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final ImageView appIconNew;
    @NonNull
    public final RelativeLayout appInfoLayout;
    @NonNull
    public final TextView appName;
    @NonNull
    public final EditText appNewName;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView closeAppName;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button quicklyUseButton;
    @NonNull
    public final TextView selectAppText;
    /**
     * Dirty bits for this binding, guarded by synchronized(this); a nonzero value means a rebind
     * is still pending.
     */
    private long pendingFlags;

    public AppInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while mapBindings runs; invalidateAll at the end replaces this with 1.
        this.pendingFlags = -1L;
        // The size 11 must stay one more than the highest slot in viewIdMap, or a mapped view has
        // no slot to land in.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        // The casts follow viewIdMap, where slot 3 holds R.id.arrow; changing a view's type in the
        // layout without changing its cast raises ClassCastException here.
        this.arrowIcon = (ImageView)bindings[3];
        this.appIcon = (ImageView)bindings[6];
        this.appIconNew = (ImageView)bindings[2];
        this.appInfoLayout = (RelativeLayout)bindings[5];
        this.appName = (TextView)bindings[7];
        this.appNewName = (EditText)bindings[8];
        this.closeAppName = (ImageView)bindings[9];
        this.closeButton = (ImageView)bindings[1];
        this.quicklyUseButton = (Button)bindings[10];
        this.selectAppText = (TextView)bindings[4];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Resets the root layout's plain view tag to null once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        // Takes and clears the flags under the same lock that invalidateAll uses; no view is
        // updated, so a rebind only brings the flags back to 0.
        synchronized (this){
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        // Returns true between invalidateAll (flags 1) and the next executeBindings (flags 0).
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
     * Accepts every variable id and reports it as set, without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
