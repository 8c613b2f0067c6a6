package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normero.lib.thirdutils.R;

/**
 * A top bar: back button, centred title and a right-hand text button (hidden until a screen shows it).
 */
public class LibThirdTopBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBackBtn, 1);
        sViewsWithIds.put(R.id.mTitleTV, 2);
        sViewsWithIds.put(R.id.mRightTV, 3);
    }
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView rightTV;
    /** The same view as {@link #backBtn}, under the name some callers use. */
    @NonNull
    public final ImageView backButton;
    /** The same view as {@link #backBtn}, under the name some callers use. */
    @NonNull
    public final ImageView backIV;
    /** The same view as {@link #backBtn}, under the name some callers use. */
    @NonNull
    public final ImageView backImage;
    /** The same view as {@link #titleTV}, under the name some callers use. */
    @NonNull
    public final TextView titleText;
    /** The same view as {@link #rightTV}, under the name some callers use. */
    @NonNull
    public final TextView rightButton;
    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LibThirdTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[1];
        this.titleTV = (TextView) bindings[2];
        this.rightTV = (TextView) bindings[3];
        this.backButton = this.backBtn;
        this.backIV = this.backBtn;
        this.backImage = this.backBtn;
        this.titleText = this.titleTV;
        this.rightButton = this.rightTV;
        this.rootLayout = (FrameLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
