/*
 * Holds typed references to the views of a detail screen: a top bar, a scrolling body with lists
 * for likes, comments and similar, related and composed icons, and bottom and send bars with a
 * comment field. The constructor asks the base class's mapBindings to walk the inflated view tree
 * and fill a 33-slot array. The static id table, filled when the class loads, decides which view
 * lands in which slot, and the constructor casts each slot into a final field. No variables or
 * observable fields are bound, so the dirty-flag methods only record whether a scheduled binding
 * pass is still pending.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class AppDetailBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null here and resolves every view directly in
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; the static block below
     * fills it before any instance can be built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ImageView downTipIcon;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button commentAllButton;
    @NonNull
    public final Button commentButton;
    @NonNull
    public final EditText commentEditText;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final XRecyclerView commentList;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final XRecyclerView composeIconsList;
    @NonNull
    public final TextView composeMore;
    @NonNull
    public final Button downButton;
    @NonNull
    public final TextView downCount;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout iconBackground;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final ImageView likeMoreButton;
    @NonNull
    public final RelativeLayout likeMoreLayout;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final XRecyclerView likeUserList;
    @NonNull
    public final XRecyclerView relatedIconsList;
    @NonNull
    public final TextView relatedMore;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final XRecyclerView similarIconsList;
    @NonNull
    public final TextView similarMore;
    @NonNull
    public final TextView title;
    /**
     * Slot 0, the outer view of the layout, which mapBindings places without needing an id; kept
     * private because callers already reach it as the root view.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout sendBar;
    @NonNull
    public final RelativeLayout topBar;
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first
     * executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public AppDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 33 is one slot for the root plus the 32 ids registered in the static block at slots 1 to
        // 32. Each index below must equal the number the static block gives that id; for example
        // R.id.mCommentEt is put at 32, so commentEditText reads bindings[32].
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.bottomBar = (RelativeLayout)bindings[4];
        this.downTipIcon = (ImageView)bindings[13];
        this.authorAvatar = (ImageView)bindings[11];
        this.authorName = (TextView)bindings[12];
        this.backButton = (ImageView)bindings[2];
        this.commentAllButton = (Button)bindings[22];
        this.commentButton = (Button)bindings[21];
        this.commentEditText = (EditText)bindings[32];
        this.commentLayout = (RelativeLayout)bindings[29];
        this.commentList = (XRecyclerView)bindings[20];
        this.commentCount = (TextView)bindings[19];
        this.composeIconsList = (XRecyclerView)bindings[28];
        this.composeMore = (TextView)bindings[27];
        this.downButton = (Button)bindings[5];
        this.downCount = (TextView)bindings[14];
        this.icon = (ImageView)bindings[10];
        this.iconBackground = (RelativeLayout)bindings[9];
        this.likeButton = (ImageView)bindings[6];
        this.likeMoreButton = (ImageView)bindings[16];
        this.likeMoreLayout = (RelativeLayout)bindings[17];
        this.likeCount = (TextView)bindings[18];
        this.likeUserList = (XRecyclerView)bindings[15];
        this.relatedIconsList = (XRecyclerView)bindings[26];
        this.relatedMore = (TextView)bindings[25];
        this.scrollRoot = (NestedScrollView)bindings[8];
        this.sendButton = (Button)bindings[31];
        this.shareButton = (ImageView)bindings[7];
        this.similarIconsList = (XRecyclerView)bindings[24];
        this.similarMore = (TextView)bindings[23];
        this.title = (TextView)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the view's tag
        // reads null afterwards.
        this.rootLayout.setTag(null);
        this.sendBar = (RelativeLayout)bindings[30];
        this.topBar = (RelativeLayout)bindings[1];
        // Stores this binding on the root view so the binding can later be looked up from the view
        // alone.
        this.setRootTag(root);
        // Runs last, once every field is assigned; it sets the dirty flag and schedules a pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings resets under the same monitor, so a
        // set and a reset cannot interleave.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called after the lock is released; it schedules a later pass that ends in
        // executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings resets the flags
            // to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        boolean handled = true;
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // The switch has only a default branch, so a change from any observed field returns false
        // and requests no rebind.
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, which is what turns hasPendingBindings false;
        // no view is updated from them.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Each entry pairs a layout id with the slot the constructor reads, e.g. R.id.top to 1 for
        // topBar and R.id.bottom to 4 for bottomBar. Changing a number here needs the matching
        // index change in the constructor.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.mBackBtn, 2);
        sViewsWithIds.put(R.id.mTitle, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.mDownBtn, 5);
        sViewsWithIds.put(R.id.mLikeBtn, 6);
        sViewsWithIds.put(R.id.mShareBtn, 7);
        sViewsWithIds.put(R.id.mScrollRoot, 8);
        sViewsWithIds.put(R.id.mIconBg, 9);
        sViewsWithIds.put(R.id.mIcon, 10);
        sViewsWithIds.put(R.id.mAuthorHear, 11);
        sViewsWithIds.put(R.id.mAuthorName, 12);
        sViewsWithIds.put(R.id.downTip, 13);
        sViewsWithIds.put(R.id.mDownNum, 14);
        sViewsWithIds.put(R.id.mLikeUserList, 15);
        sViewsWithIds.put(R.id.mLikeMoreBtn, 16);
        sViewsWithIds.put(R.id.mLikeMoreLayout, 17);
        sViewsWithIds.put(R.id.mLikeNum, 18);
        sViewsWithIds.put(R.id.mCommentNum, 19);
        sViewsWithIds.put(R.id.mCommentList, 20);
        sViewsWithIds.put(R.id.mCommentBtn, 21);
        sViewsWithIds.put(R.id.mCommentAllBtn, 22);
        sViewsWithIds.put(R.id.mSimilarMore, 23);
        sViewsWithIds.put(R.id.mSimilarIconsList, 24);
        sViewsWithIds.put(R.id.mReleatedMore, 25);
        sViewsWithIds.put(R.id.mReleatedIconsList, 26);
        sViewsWithIds.put(R.id.mComposeMore, 27);
        sViewsWithIds.put(R.id.mComposeIconsList, 28);
        sViewsWithIds.put(R.id.mCommentLayout, 29);
        sViewsWithIds.put(R.id.rlSendBar, 30);
        sViewsWithIds.put(R.id.mSendBtn, 31);
        sViewsWithIds.put(R.id.mCommentEt, 32);
    }
}
