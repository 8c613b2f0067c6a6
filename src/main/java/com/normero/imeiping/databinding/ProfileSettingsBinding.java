/*
 * Binds the settings page layout: a LinearLayout root holding an included top bar and six
 * id-tagged views, which the constructor pulls out of the inflated tree into public fields. The
 * bar's binding is registered as a child, so invalidation, pending checks and execution each pass
 * through to it after this binding's own flags are handled. A reported change on the include sets
 * bit 0 of mDirtyFlags and invalidateAll sets bit 1; executeBindings clears both and then runs the
 * bar's bindings.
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
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * The settings page under an included common_top_bar: the profile row, the settings list and the logout button.
 */
public class ProfileSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the binding slots: root 0, top bar 1, and the six id views 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The includes sit directly under the root (view index 0).
        sIncludes.setIncludes(0, new String[] {"common_top_bar"}, new int[] {1}, new int[] {R.layout.common_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAvatarLayout, 2);
        sViewsWithIds.put(R.id.mAvatarIV, 3);
        sViewsWithIds.put(R.id.mNameTV, 4);
        sViewsWithIds.put(R.id.mDescribeTV, 5);
        sViewsWithIds.put(R.id.mSettingItemRV, 6);
        sViewsWithIds.put(R.id.mLogoutBtn, 7);
    }
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView describeText;
    @NonNull
    public final TRecyclerView settingsRecycler;
    @NonNull
    public final TextView logoutButton;
    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0 marks a change reported for the included bar and bit 1 a full invalidation; -1 means
     * every bit is set, so the page starts out pending.
     */
    private long mDirtyFlags = -1L;

    public ProfileSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, the included bar, which is why
        // onFieldChange only accepts local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarLayout = (RelativeLayout) bindings[2];
        this.avatarImage = (ImageView) bindings[3];
        this.nameText = (TextView) bindings[4];
        this.describeText = (TextView) bindings[5];
        this.settingsRecycler = (TRecyclerView) bindings[6];
        this.logoutButton = (TextView) bindings[7];
        this.topBar = (ActionBarBinding) bindings[1];
        // Registers the bar as a child so that its rebind requests are driven through this binding
        // rather than on their own.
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
                // Example: local id 0 with field id 0 ORs in 1L << 0 = 0x1, so after invalidateAll
                // the flags read 0x3. Any other local id falls through and returns false.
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
