/*
 * Holds typed references to a search screen: an input row with a clear button, a block of hot
 * search keys with its list, and a result area with its list and empty text. The constructor maps
 * the layout into nine slots once and schedules one rebind through invalidateAll. Nothing is bound
 * to variables, so screen code drives these views directly and executeBindings only clears the
 * dirty flag.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * Icon search: the input row, the hot keys shown before a search and the result list.
 */
public class SearchActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots: input row 1, input 2, clear icon 3, hot block 4 and its list 5, result frame 6,
     * result list 7 and empty text 8; the root is 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mSearchLayout, 1);
        viewsWithIds.put(R.id.mSearch, 2);
        viewsWithIds.put(R.id.mSearchClean, 3);
        viewsWithIds.put(R.id.mHotLayout, 4);
        viewsWithIds.put(R.id.mHotRecycler, 5);
        viewsWithIds.put(R.id.mListLayout, 6);
        viewsWithIds.put(R.id.mRecycler, 7);
        viewsWithIds.put(R.id.mEmptyTV, 8);
    }

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout hotLayout;
    @NonNull
    public final TRecyclerView hotRecycler;
    @NonNull
    public final FrameLayout listLayout;
    @NonNull
    public final TRecyclerView recycler;
    @NonNull
    public final ImageView searchClear;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll leaves 0x1.
     */
    private long dirtyFlags = -1L;

    public SearchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Returns nine slots; a view under one of these ids with a type other than its cast below
        // fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.emptyText = (TextView) bindings[8];
        this.hotLayout = (LinearLayout) bindings[4];
        this.hotRecycler = (TRecyclerView) bindings[5];
        this.listLayout = (FrameLayout) bindings[6];
        this.recycler = (TRecyclerView) bindings[7];
        this.searchClear = (ImageView) bindings[3];
        this.searchInput = (EditText) bindings[2];
        this.searchLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; the binding is stored by setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; hasPendingBindings reports true until executeBindings runs.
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
        // No variables: every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are set here.
            dirtyFlags = 0L;
        }
    }
}
