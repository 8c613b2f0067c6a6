/*
 * Binds a RelativeLayout cell with two ImageViews and four TextViews, and exposes each as a public
 * field. mapBindings fills a seven-slot array: the root goes in slot 0 and the six id-mapped views
 * in slots 1 to 6, which the constructor casts field by field. There is no data and there are no
 * includes. The only state is one dirty bit, which invalidateAll sets and executeBindings clears.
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

/**
 * One comment message: who wrote it, when, the text and the image it was written on.
 */
public class MessageItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is avatar 1, name 2, description 3, time 4, content 5, image 6; the
        // constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.mAvatarIV, 1);
        sViewsWithIds.put(R.id.mNameTV, 2);
        sViewsWithIds.put(R.id.mDescription, 3);
        sViewsWithIds.put(R.id.mTimeTV, 4);
        sViewsWithIds.put(R.id.mContentTV, 5);
        sViewsWithIds.put(R.id.mImg, 6);
    }
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView messageInfo;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView contentImage;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * A single flag bit, 0x1, for rebind everything; replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id-mapped views, so the largest slot number, 6, fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        // Slot 3 is the view with id mDescription, cast to TextView and exposed as messageInfo.
        this.messageInfo = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.content = (TextView) bindings[5];
        // Slot 6 is the view with id mImg, the second ImageView, separate from the avatar in slot
        // 1.
        this.contentImage = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has finished reading the root's tag, so it is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so pending work is reported until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // The super call registers 0 local fields, so there are no changes to track.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; nothing is written to the six views.
            mDirtyFlags = 0;
        }
    }
}
