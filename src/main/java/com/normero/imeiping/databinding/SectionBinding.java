/*
 * Holds typed references to a section's title, its more text and its list, plus the root. The
 * constructor maps the layout into four slots once and calls invalidateAll to schedule one rebind.
 * With no variables or observed fields, the dirty flag only tracks whether that rebind is still
 * pending, and executeBindings clears it.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

/**
 * A home section with a title, a more button and a list; the home screen finds these views by id.
 */
public class SectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots: title 1, more 2, list 3; the root is 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mTitle, 1);
        viewsWithIds.put(R.id.mMore, 2);
        viewsWithIds.put(R.id.mRecycler, 3);
    }

    @NonNull
    public final TextView moreText;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll leaves 0x1.
     */
    private long dirtyFlags = -1L;

    public SectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots; each cast below must match the view's actual type, or construction fails.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.moreText = (TextView) bindings[2];
        this.recyclerView = (XRecyclerView) bindings[3];
        this.titleText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag keeps the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit; hasPendingBindings stays true until executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is marked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
