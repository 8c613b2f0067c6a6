/*
 * Gives typed access to an included lib_third_top_bar, two RelativeLayout rows with an ImageView
 * each, and a TRecyclerView, all under a LinearLayout root. The constructor maps the inflated tree
 * once into seven slots and keeps each view as a final field. A long of dirty bits guarded by the
 * instance lock holds 0x1 for a change from the bar and 0x2 for a full invalidation. No variables
 * or expressions exist, so a rebind only clears the bits and runs the bar's bindings, and pending
 * state counts both this binding and the bar.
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
import android.widget.RelativeLayout;

import com.normero.imeiping.R;
import com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * The profile editor under an included lib_third_top_bar: avatar row, cover row and the list of fields.
 */
public class UserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the bar at 1, then the five id views at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit directly under the root (view index 0).
        sIncludes.setIncludes(0, new String[] {"lib_third_top_bar"}, new int[] {1}, new int[] {R.layout.lib_third_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAvatarLayout, 2);
        sViewsWithIds.put(R.id.mAvatarIV, 3);
        sViewsWithIds.put(R.id.mCoverLayout, 4);
        sViewsWithIds.put(R.id.mCoverIV, 5);
        // This order fixes the casts in the constructor: slot 2 must be a RelativeLayout, slot 3
        // an ImageView, and so on.
        sViewsWithIds.put(R.id.mSettingItemRV, 6);
    }
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final ImageView avatarIV;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final ImageView coverIV;
    @NonNull
    public final TRecyclerView recyclerView;
    @Nullable
    public final LibThirdTopBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set at first; invalidateAll in the constructor leaves 0x2.
     */
    private long mDirtyFlags = -1L;

    public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the included bar, which onFieldChange reaches as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarLayout = (RelativeLayout) bindings[2];
        this.avatarIV = (ImageView) bindings[3];
        this.coverLayout = (RelativeLayout) bindings[4];
        this.coverIV = (ImageView) bindings[5];
        this.recyclerView = (TRecyclerView) bindings[6];
        this.topBar = (LibThirdTopBarBinding) bindings[1];
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 and drops any separate 0x1, since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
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
        // Reached only when the own bits are zero.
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
                // With 0x2 already pending, a bar change at localFieldId 0 makes the flags 0x3.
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
