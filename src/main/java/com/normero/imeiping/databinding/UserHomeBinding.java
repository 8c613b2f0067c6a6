/*
 * Binds the user home screen to 18 typed fields. Its CoordinatorLayout root holds an AppBarLayout,
 * a TabLayout with a ViewPager, and an empty-state RelativeLayout with its own views. mapBindings
 * fills a 19-slot array: the root sits at 0, and viewIdMap puts each listed id at 1 to 18. The
 * constructor then casts each slot into its field. Nothing is bound to data, so the pendingFlags
 * logic only tracks whether the rebind requested by invalidateAll has run.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;

public class UserHomeBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The app bar takes slot 1, the tab layout 14, the pager 15, and the empty-state layout,
        // back button and image 16 to 18.
        viewIdMap.put(R.id.mAppbarLayout, 1);
        viewIdMap.put(R.id.mCoverIV, 2);
        viewIdMap.put(R.id.mTopTitleLayout, 3);
        viewIdMap.put(R.id.mBackBtn, 4);
        viewIdMap.put(R.id.mOtherFocusBtn, 5);
        viewIdMap.put(R.id.mMsgBtn, 6);
        viewIdMap.put(R.id.mSettingBtn, 7);
        viewIdMap.put(R.id.mAvatarIV, 8);
        viewIdMap.put(R.id.mNameSexTV, 9);
        viewIdMap.put(R.id.mSex, 10);
        viewIdMap.put(R.id.mDesTV, 11);
        viewIdMap.put(R.id.mFocusTV, 12);
        viewIdMap.put(R.id.mFansTV, 13);
        viewIdMap.put(R.id.mTabLayout, 14);
        viewIdMap.put(R.id.mIconVP, 15);
        viewIdMap.put(R.id.mEmptyLayout, 16);
        viewIdMap.put(R.id.mEmptyBack, 17);
        viewIdMap.put(R.id.mEmptyIv, 18);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView emptyBackButton;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView focusText;
    @NonNull
    public final ViewPager iconPager;
    @NonNull
    public final ImageView messageButton;
    @NonNull
    public final TextView nameSexText;
    @NonNull
    public final TextView otherFocusButton;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final ImageView sexImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout topTitleLayout;
    /**
     * Pending-rebind bits, guarded by synchronized(this).
     */
    private long pendingFlags;

    public UserHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while mapping; invalidateAll replaces them with 1.
        this.pendingFlags = -1L;
        // 19 is one more than the highest slot in viewIdMap, which is 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap);
        this.appBar = (AppBarLayout)bindings[1];
        this.avatarImage = (ImageView)bindings[8];
        this.backButton = (ImageView)bindings[4];
        this.coverImage = (ImageView)bindings[2];
        this.descriptionText = (TextView)bindings[11];
        this.emptyBackButton = (ImageView)bindings[17];
        this.emptyImage = (ImageView)bindings[18];
        this.emptyLayout = (RelativeLayout)bindings[16];
        this.fansText = (TextView)bindings[13];
        this.focusText = (TextView)bindings[12];
        // Slot 15 is typed as the support ViewPager, so the view with R.id.mIconVP must be a
        // ViewPager or a subclass.
        this.iconPager = (ViewPager)bindings[15];
        this.messageButton = (ImageView)bindings[6];
        this.nameSexText = (TextView)bindings[9];
        // R.id.mOtherFocusBtn is cast to TextView, so the layout must declare it as a TextView or
        // a subclass.
        this.otherFocusButton = (TextView)bindings[5];
        this.settingButton = (ImageView)bindings[7];
        this.sexImage = (ImageView)bindings[10];
        // Slot 14 must be the design-library TabLayout for this cast to succeed.
        this.tabLayout = (TabLayout)bindings[14];
        this.topTitleLayout = (LinearLayout)bindings[3];
        this.rootLayout = (CoordinatorLayout)bindings[0];
        // Resets the CoordinatorLayout root's tag to null after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last so the rebind runs only on a fully assigned binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            // Clears the bits; none of the 18 views is touched.
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if(pendingFlags != 0L){
                return true;
            }
            return false;
        }

    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            pendingFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every id is reported as set and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
