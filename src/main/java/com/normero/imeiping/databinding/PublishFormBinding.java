/*
 * Binds the feedback form layout: a LinearLayout root holding an included top bar plus seven
 * id-tagged views. The constructor casts each of these into a public field from the array that
 * mapBindings fills. The bar's binding becomes a child of this one, so invalidation, pending
 * checks and execution each pass through to it after this binding's own flags are handled.
 * mDirtyFlags uses bit 0 for a change reported on the included bar and bit 1 for a full
 * invalidation, and executeBindings zeroes both before running the bar's bindings.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.mine.setting.fragment.FeedbackImagesLayout;

/**
 * The feedback form under an included common_top_bar: type, text, pictures and contact, over the commit bar.
 */
public class PublishFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, top bar 1 and the seven id views 2 to 8. The count must match the 9
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit directly under the root (view index 0).
        sIncludes.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRL2, 2);
        sViewsWithIds.put(R.id.mBottomRG, 3);
        sViewsWithIds.put(R.id.mContentET, 4);
        sViewsWithIds.put(R.id.mImagesLayout, 5);
        sViewsWithIds.put(R.id.mConnectET, 6);
        sViewsWithIds.put(R.id.mRL1, 7);
        sViewsWithIds.put(R.id.mCommitBtn, 8);
    }
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RadioGroup bottomRadioGroup;
    @NonNull
    public final EditText contentText;
    @NonNull
    public final FeedbackImagesLayout imagesLayout;
    @NonNull
    public final EditText connectText;
    @NonNull
    public final RelativeLayout rl1Layout;
    @NonNull
    public final TextView commitButton;
    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PublishFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields, the included bar, which is why
        // onFieldChange accepts only local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each index comes from sViewsWithIds, so a field reads the view whose id was put at that
        // index. A cast that does not match the view's type would fail here with
        // ClassCastException.
        this.leftLayout = (RelativeLayout) bindings[2];
        this.bottomRadioGroup = (RadioGroup) bindings[3];
        this.contentText = (EditText) bindings[4];
        this.imagesLayout = (FeedbackImagesLayout) bindings[5];
        this.connectText = (EditText) bindings[6];
        this.rl1Layout = (RelativeLayout) bindings[7];
        this.commitButton = (TextView) bindings[8];
        this.topBar = (ActionBarBinding) bindings[1];
        // Makes the bar a child binding so that its rebind requests go through this one.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
                // Example: local id 0 ORs in 1L << 0 = 0x1, so after invalidateAll left 0x2 the
                // flags read 0x3, and the true return asks for a rebind.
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
