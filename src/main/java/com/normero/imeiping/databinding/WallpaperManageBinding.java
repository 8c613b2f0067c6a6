/*
 * Binds a wallpaper management screen with a RelativeLayout root and eight views found by id: an
 * XRecyclerView, an EditText, a CheckBox, a Button, an ImageView, a TextView and two nested
 * layouts. Each field is cast from the slot its id is given in VIEW_IDS, so the field names do not
 * decide which view a field holds. For example, titleText is the view at R.id.mSelectAll and
 * selectAllCheckBox is the one at R.id.mNameTailSwitch. No data is bound, and the dirty flag only
 * tracks whether executeBindings has run since invalidateAll.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class WallpaperManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button wallpaperButton;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout contentLayout;

    static {
        // The constructor reads the slot given here. For example, R.id.top at 1 becomes
        // contentLayout and R.id.mRecycler at 8 becomes recyclerView.
        VIEW_IDS.put(R.id.top, 1);
        VIEW_IDS.put(R.id.mBackBtn, 2);
        VIEW_IDS.put(R.id.mSelectAll, 3);
        VIEW_IDS.put(R.id.bottom, 4);
        VIEW_IDS.put(R.id.mWallpaperBtn, 5);
        VIEW_IDS.put(R.id.mNameTail, 6);
        VIEW_IDS.put(R.id.mNameTailSwitch, 7);
        VIEW_IDS.put(R.id.mRecycler, 8);
    }

    public WallpaperManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers the root at slot 0 and the id slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.backImage = (ImageView) bindings[2];
        this.nameEditText = (EditText) bindings[6];
        this.selectAllCheckBox = (CheckBox) bindings[7];
        this.recyclerView = (XRecyclerView) bindings[8];
        this.titleText = (TextView) bindings[3];
        this.wallpaperButton = (Button) bindings[5];
        // Slot 0 is the root view itself, held privately as topLayout. Its marker tag is cleared
        // before setRootTag stores this binding on it.
        this.topLayout = (RelativeLayout) bindings[0];
        this.topLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock, so an invalidateAll on another thread is not
        // lost. Nothing further is done with them, because no view reads bound data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
