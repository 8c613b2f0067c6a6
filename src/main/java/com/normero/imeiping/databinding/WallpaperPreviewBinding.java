/*
 * Gives typed access to fourteen views of a FrameLayout root: a RelativeLayout, a LinearLayout and
 * a FrameLayout group, five ImageViews and six TextViews. The constructor maps the inflated tree
 * once into fifteen slots and keeps each view as a final field. No variables, includes or
 * expressions exist, so the synchronized dirty flag only records that a rebind is due.
 * invalidateAll sets it to 0x1, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * The wallpaper page: the picture full screen, a top bar and a bottom bar of actions, and the preview overlay.
 */
public class WallpaperPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes, so each of the fourteen views is found by id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mImg, 1);
        sViewsWithIds.put(R.id.mTopTitleLayout, 2);
        sViewsWithIds.put(R.id.mBackBtn, 3);
        sViewsWithIds.put(R.id.mTitleTV, 4);
        sViewsWithIds.put(R.id.mShareBtn, 5);
        sViewsWithIds.put(R.id.mLikeBtn, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.mDownBtn, 8);
        sViewsWithIds.put(R.id.mSetWallpaperBtn, 9);
        sViewsWithIds.put(R.id.mSetLockScreenBtn, 10);
        sViewsWithIds.put(R.id.mEditDiyBtn, 11);
        sViewsWithIds.put(R.id.mPreviewBtn, 12);
        sViewsWithIds.put(R.id.mPreviewLayout, 13);
        // The ids take slots 1 to 14 in listing order, and the constructor's casts depend on that
        // order; a new id needs a new slot, a larger array size and a matching field.
        sViewsWithIds.put(R.id.mPreviewImg, 14);
    }
    @NonNull
    public final ImageView wallpaperIV;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView backIV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final ImageView shareBtn;
    @NonNull
    public final ImageView likeBtn;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView downBtn;
    @NonNull
    public final TextView setWallpaperBtn;
    @NonNull
    public final TextView setLockScreenBtn;
    @NonNull
    public final TextView editWallpaperBtn;
    @NonNull
    public final TextView previewBtn;
    @NonNull
    public final FrameLayout previewLayout;
    @NonNull
    public final ImageView previewImg;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits are set at first; invalidateAll in the constructor then leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    public WallpaperPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 is the highest slot, 14, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.wallpaperIV = (ImageView) bindings[1];
        this.topLayout = (RelativeLayout) bindings[2];
        this.backIV = (ImageView) bindings[3];
        this.titleTV = (TextView) bindings[4];
        this.shareBtn = (ImageView) bindings[5];
        this.likeBtn = (ImageView) bindings[6];
        this.bottomLayout = (LinearLayout) bindings[7];
        this.downBtn = (TextView) bindings[8];
        this.setWallpaperBtn = (TextView) bindings[9];
        this.setLockScreenBtn = (TextView) bindings[10];
        this.editWallpaperBtn = (TextView) bindings[11];
        this.previewBtn = (TextView) bindings[12];
        this.previewLayout = (FrameLayout) bindings[13];
        this.previewImg = (ImageView) bindings[14];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag read during mapping; setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // No observed fields were registered, since the constructor passes 0, so no change is
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
