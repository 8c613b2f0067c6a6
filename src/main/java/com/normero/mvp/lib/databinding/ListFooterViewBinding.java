/*
 * Gives typed access to the two views of the list_footer_view layout, a ProgressBar and a
 * TextView, under a LinearLayout root. The inflate overloads reach the layout either through
 * DataBindingUtil or by inflating it and then calling bind. bind accepts only a root carrying the
 * layout's tag. The constructor then fills the fields from the slots that mapBindings returns and
 * marks the binding dirty.
 */
package com.normero.mvp.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normero.mvp.lib.R;

public class ListFooterViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the slot for each view id: progressbar goes to 1 and tv_state to 2, with 0 taken by
     * the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final TextView tvState;
    @NonNull
    private final LinearLayout rootView;
    /**
     * A pending-rebind marker. It is nonzero from construction until executeBindings resets it,
     * and invalidateAll sets it back to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressbar, 1);
        viewsWithIds.put(R.id.tv_state, 2);
    }
    public ListFooterViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are needed, one for the root plus the two ids listed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag, so a later bind call on this root fails its tag check.
        this.rootView.setTag(null);
        this.progressbar = (ProgressBar) bindings[1];
        this.tvState = (TextView) bindings[2];
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, which clears the flag when it runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId,@Nullable Object variable)  {
        // No variables exist for this layout, so any id and value pair is accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListFooterViewBinding>inflate(inflater, com.normero.lib.R.layout.list_footer_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.normero.lib.R.layout.list_footer_view, null, false), bindingComponent);
    }
    @NonNull
    public static ListFooterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFooterViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other value fails the equals check and raises a RuntimeException that
        // names the tag.
        if (!"layout/list_footer_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListFooterViewBinding(bindingComponent, view);
    }
}
