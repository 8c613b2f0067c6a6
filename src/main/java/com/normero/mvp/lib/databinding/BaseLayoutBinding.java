/*
 * Gives typed access to the views of the base_layout layout: a FrameLayout root, an inner
 * FrameLayout, a LinearLayout for the progress display and a ProgressBar. Every inflate overload
 * ends either in DataBindingUtil or in bind. bind checks the root's tag before the constructor
 * copies the mapped views into the final fields. The layout has no variables or observed fields,
 * so a rebind only clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.normero.mvp.lib.R;

public class BaseLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final FrameLayout mBaseLayout;
    @NonNull
    public final LinearLayout mProgressLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Nonzero means a rebind is pending. It starts at -1, invalidateAll sets it to 1 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.m_base_layout, 1);
        viewsWithIds.put(R.id.mProgressLayout, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }
    public BaseLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in slot 0 and the three ids from viewsWithIds in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mBaseLayout = (FrameLayout) bindings[1];
        this.mProgressLayout = (LinearLayout) bindings[2];
        this.rootView = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checks, so passing this same root to bind again throws.
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings first
        // runs.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag under the lock is all a rebind does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
        // The layout declares no variables, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BaseLayoutBinding>inflate(inflater, com.normero.lib.R.layout.base_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.normero.lib.R.layout.base_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose plain tag equals this exact string is accepted. Any other tag,
        // including null, throws before a binding is built.
        if (!"layout/base_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseLayoutBinding(bindingComponent, view);
    }
}
