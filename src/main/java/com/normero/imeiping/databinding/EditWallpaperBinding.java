/*
 * Exposes a wallpaper and icon editing screen as typed fields: header controls, two lists with add
 * buttons, two text inputs and a preview image. The constructor maps the whole inflated tree in
 * one pass and reads each view from its fixed slot. It then clears the root's tag, registers the
 * binding on the root and marks it dirty. No variables or observed fields exist, so rebind passes
 * only reset the flags.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.widget.CustomRecyclerView;

public class EditWallpaperBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 follow the root in slot 0. The constructor's size of 15 is the highest
        // slot, 14 for the preview image, plus one.
        viewsWithIds.put(R.id.top, 1);
        viewsWithIds.put(R.id.mBackBtn, 2);
        viewsWithIds.put(R.id.mTitle, 3);
        viewsWithIds.put(R.id.mSendBtn, 4);
        viewsWithIds.put(R.id.mLL, 5);
        viewsWithIds.put(R.id.mWallpaperList, 6);
        viewsWithIds.put(R.id.mIconList, 7);
        viewsWithIds.put(R.id.mAddWallpaperBtn, 8);
        viewsWithIds.put(R.id.mAddIconBtn, 9);
        viewsWithIds.put(R.id.mRL1, 10);
        viewsWithIds.put(R.id.mCombineName, 11);
        viewsWithIds.put(R.id.mRL2, 12);
        viewsWithIds.put(R.id.mCombineTip, 13);
        viewsWithIds.put(R.id.mWallpaperPreview, 14);
    }

    @NonNull
    public final Button addIconButton;
    @NonNull
    public final Button addWallpaperButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText combineName;
    @NonNull
    public final EditText combineTip;
    /**
     * Typed as a plain RecyclerView, while the wallpaper list below is cast to CustomRecyclerView.
     * Each cast must match the class used in the layout, or construction throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView iconList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final CustomRecyclerView wallpaperList;
    @NonNull
    public final ImageView wallpaperPreview;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * The value -1 sets all 64 bits, so the binding begins dirty even before invalidateAll stores
     * 1.
     */
    private long dirtyFlags = -1L;

    public EditWallpaperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
        this.addIconButton = (Button) bindings[9];
        this.addWallpaperButton = (Button) bindings[8];
        this.backButton = (ImageView) bindings[2];
        this.combineName = (EditText) bindings[11];
        this.combineTip = (EditText) bindings[13];
        this.iconList = (RecyclerView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[5];
        this.relativeLayout1 = (RelativeLayout) bindings[10];
        this.relativeLayout2 = (RelativeLayout) bindings[12];
        this.sendButton = (Button) bindings[4];
        this.title = (TextView) bindings[3];
        this.wallpaperList = (CustomRecyclerView) bindings[6];
        this.wallpaperPreview = (ImageView) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            long curFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The lock covers only the flag write, and requestRebind runs after it is released. Whenever a
     * pass is pending, the flag is 1.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id while storing nothing, so a true result does not mean anything was
     * kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
