/*
 * Gives typed access to an icon editor screen. It holds a back button and title, and an edit area
 * with an icon image, two CompositeView previews, a title field and an app picker. It also holds
 * lists and seek bars for a floor's shape, colour, size and margin with default buttons, and a
 * bottom bar with an add button. The constructor lets mapBindings fill a 17-slot array from the
 * static id table and casts each slot into a field, with the root at slot 0. Because no variables
 * or observable fields are bound, the dirty flag only records whether a scheduled binding pass has
 * yet run.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.icon.editor.widget.CompositeView;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class IconEditorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button addButton;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final XRecyclerView floorColorList;
    @NonNull
    public final XRecyclerView floorShapeList;
    @NonNull
    public final SeekBar floorSizeSeekBar;
    @NonNull
    public final Button floorSizeDefaultButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText iconTitleEdit;
    @NonNull
    public final SeekBar marginSeekBar;
    @NonNull
    public final Button marginDefaultButton;
    /**
     * resultView and shapeFloorView share the CompositeView type but come from different ids,
     * mResult at 6 and mShapeFloor at 5, so swapping their indices would raise no cast error and
     * would silently swap the two previews.
     */
    @NonNull
    public final CompositeView resultView;
    @NonNull
    public final Button selectAppButton;
    @NonNull
    public final CompositeView shapeFloorView;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps a pass pending until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public IconEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots are the root plus 16 ids registered at 1 to 16; the last, R.id.mBtnAdd at 16,
        // becomes addButton.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout)bindings[15];
        this.backButton = (ImageView)bindings[1];
        this.addButton = (Button)bindings[16];
        this.editLayout = (LinearLayout)bindings[3];
        // floorColorList and floorShapeList are both XRecyclerView, at slots 10 and 9, so an index
        // swap here would still run but wire each field to the other list.
        this.floorColorList = (XRecyclerView)bindings[10];
        this.floorShapeList = (XRecyclerView)bindings[9];
        this.floorSizeSeekBar = (SeekBar)bindings[11];
        this.floorSizeDefaultButton = (Button)bindings[12];
        this.iconImage = (ImageView)bindings[4];
        this.iconTitleEdit = (EditText)bindings[7];
        this.marginSeekBar = (SeekBar)bindings[13];
        this.marginDefaultButton = (Button)bindings[14];
        this.resultView = (CompositeView)bindings[6];
        this.selectAppButton = (Button)bindings[8];
        this.shapeFloorView = (CompositeView)bindings[5];
        this.title = (TextView)bindings[2];
        // The cast fails at construction if the outer view of the layout is not a LinearLayout.
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's layout tag after mapBindings has consumed it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this monitor with executeBindings, so the flags are not reset midway through an
        // update.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted as handled and nothing is stored.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Default only, so every field change returns false.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing here ends the pending state seen by hasPendingBindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Index numbers match the constructor's bindings reads. A new view takes the next free
        // number, 17, and the count passed to mapBindings must rise to match.
        sViewsWithIds.put(R.id.mBackBtn, 1);
        sViewsWithIds.put(R.id.mTitle, 2);
        sViewsWithIds.put(R.id.mEditLayout, 3);
        sViewsWithIds.put(R.id.mIcon, 4);
        sViewsWithIds.put(R.id.mShapeFloor, 5);
        sViewsWithIds.put(R.id.mResult, 6);
        sViewsWithIds.put(R.id.mIconTitle, 7);
        sViewsWithIds.put(R.id.mSelectApp, 8);
        sViewsWithIds.put(R.id.mFloorShapeRecycle, 9);
        sViewsWithIds.put(R.id.mFloorColorRecycle, 10);
        sViewsWithIds.put(R.id.mFloorSize, 11);
        sViewsWithIds.put(R.id.mFloorSizeDefault, 12);
        sViewsWithIds.put(R.id.mMargin, 13);
        sViewsWithIds.put(R.id.mMarginDefault, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.mBtnAdd, 16);
    }
}
