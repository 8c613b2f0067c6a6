/*
 * Binds the publish screen layout, a RelativeLayout root with seven id-tagged views, by mapping
 * the inflated tree into public fields in the constructor. There are no variables or observed
 * fields, so the only state is a dirty flag. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings just clears it.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.CustomRecyclerView;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * Publishing a set: the wallpapers to page through with their dots, the icons over them, and the buttons.
 */
public class PublishActivityBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 7 give each view its slot in the mapped array. The array has 8 slots
        // because index 0 is the root.
        viewsWithIds.put(R.id.mBackBtn, 1);
        viewsWithIds.put(R.id.mTitle, 2);
        viewsWithIds.put(R.id.mDownBtn, 3);
        viewsWithIds.put(R.id.mWallpaperList, 4);
        viewsWithIds.put(R.id.mIconList, 5);
        viewsWithIds.put(R.id.mBannerPoint, 6);
        viewsWithIds.put(R.id.mAddWallpaperBtn, 7);
    }

    @NonNull
    public final Button addPictureButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CustomRecyclerView backgroundRecycler;
    @NonNull
    public final RecyclerView bannerPointList;
    @NonNull
    public final Button downButton;
    @NonNull
    public final TRecyclerView iconRecycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 sets every bit, so the screen counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public PublishActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.addPictureButton = (Button) bindings[7];
        this.backButton = (ImageView) bindings[1];
        this.backgroundRecycler = (CustomRecyclerView) bindings[4];
        this.bannerPointList = (RecyclerView) bindings[6];
        this.downButton = (Button) bindings[3];
        this.iconRecycler = (TRecyclerView) bindings[5];
        this.titleText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Once mapBindings has read the root's layout tag, the tag is cleared, and setRootTag then
        // attaches this binding to the root view.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Clearing the flag is the whole rebind, because the layout binds no expressions.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
