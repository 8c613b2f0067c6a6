/*
 * Gives typed access to the views of an app list item: icon, name, author avatar and name,
 * download icon and count, and close, like, detail and quick-use controls. The constructor has
 * mapBindings fill an 11-slot array from the static id table, casts each slot into a field, then
 * registers itself on the root and schedules a pass. With no variables bound, the remaining
 * overrides only keep the pending-rebind flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class AppItemBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView downIcon;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView detailButton;
    @NonNull
    public final TextView downCount;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final Button quicklyUseButton;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so a rebind counts as pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AppItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots are the root at 0 plus ids 1 to 10 from the static block; for example
        // R.id.mDetailBtn is put at 10, so detailButton reads bindings[10].
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.downIcon = (ImageView)bindings[6];
        this.appIcon = (ImageView)bindings[2];
        this.appName = (TextView)bindings[3];
        this.authorAvatar = (ImageView)bindings[4];
        this.authorName = (TextView)bindings[5];
        this.closeButton = (ImageView)bindings[1];
        this.detailButton = (ImageView)bindings[10];
        this.downCount = (TextView)bindings[7];
        this.likeButton = (ImageView)bindings[9];
        this.quicklyUseButton = (Button)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag reads null
        // afterwards.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as executeBindings, so setting and clearing the flags cannot interleave.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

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
        // Every variable id is reported as handled and nothing is stored.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Only a default branch exists, so no field change requests a rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 here is what makes hasPendingBindings return false after a pass.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Slot numbers must agree with the constructor's indices; an id left out of this table
        // leaves its slot null.
        sViewsWithIds.put(R.id.mCloseBtn, 1);
        sViewsWithIds.put(R.id.mAppIcon, 2);
        sViewsWithIds.put(R.id.mAppName, 3);
        sViewsWithIds.put(R.id.mAuthorHear, 4);
        sViewsWithIds.put(R.id.mAuthorName, 5);
        sViewsWithIds.put(R.id.downIcon, 6);
        sViewsWithIds.put(R.id.mDownNum, 7);
        sViewsWithIds.put(R.id.mQuicklyUseBtn, 8);
        sViewsWithIds.put(R.id.mLikeBtn, 9);
        sViewsWithIds.put(R.id.mDetailBtn, 10);
    }
}
