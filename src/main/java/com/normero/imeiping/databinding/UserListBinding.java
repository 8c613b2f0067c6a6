/*
 * Binds a list screen made of a private LinearLayout root, an ImageView at R.id.mBackBtn, a
 * TextView at R.id.mTitle and a TRecyclerView at R.id.mListUserList. A single mapBindings pass
 * fills a four-slot array, the root tag is swapped for this binding, and invalidateAll requests
 * the first rebind. No variables are bound, so executeBindings only resets the dirty flag.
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
import com.normero.mvp.lib.base.listview.TRecyclerView;

public class UserListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TRecyclerView userList;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 follow this order. The list view at slot 3 is the highest, and the size 4
        // in the constructor must exceed it.
        VIEW_IDS.put(R.id.mBackBtn, 1);
        VIEW_IDS.put(R.id.mTitle, 2);
        VIEW_IDS.put(R.id.mListUserList, 3);
    }


    public UserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.backImage = (ImageView) bindings[1];
        this.userList = (TRecyclerView) bindings[3];
        this.titleText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root so that setRootTag can store this binding on it
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the same lock that executeBindings uses. A flag set here is therefore
        // either consumed by a pass already under way or left for the next one.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
