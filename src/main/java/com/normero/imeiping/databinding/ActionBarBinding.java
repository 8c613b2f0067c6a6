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
 * The common top bar (common_top_bar): back button, title and a text button on the right, in
 * slots 1 to 3. The screens that include it name these three views in several ways, so each
 * view is also reachable under those names; all names of one view hold the same object.
 */
public class ActionBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mBackBtn, 1);
        viewsWithIds.put(R.id.mTitle, 2);
        viewsWithIds.put(R.id.mRightBtn, 3);
    }

    /** Slot 1, the back button. */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView backIV;
    @NonNull
    public final ImageView backImage;
    /** Slot 2, the title. */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView nameText;
    /** Slot 3, the text button on the right. */
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView rightTV;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.back = backButton;
        this.backBtn = backButton;
        this.backIV = backButton;
        this.backImage = backButton;
        this.titleText = (TextView) bindings[2];
        this.title = titleText;
        this.titleTV = titleText;
        this.nameText = titleText;
        this.rightButton = (TextView) bindings[3];
        this.rightText = rightButton;
        this.rightTV = rightButton;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
