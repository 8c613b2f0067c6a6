/*
 * Gives a detail screen typed access to thirty identified views: top and bottom bars, a banner,
 * author and count labels, several recycler lists and a comment send bar. The constructor pulls
 * every view out of the inflated tree in one mapBindings call and assigns each to a field by its
 * fixed slot. It then clears the root's tag, registers this binding on the root and requests a
 * first pass. No variables or observed fields are bound, so passes only reset the dirty state.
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
import com.normero.imeiping.module.widget.ConvenientBanner.InsideBanner;
import com.normero.mvp.lib.base.listview.XRecyclerView;

public class DetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the array slot its view lands in, and slot 0 is reserved for the root,
        // so numbering runs from 1 to 30. Adding a view means giving it the next slot, adding a
        // field read from that slot and raising the size passed to mapBindings.
        viewsWithIds.put(R.id.top, 1);
        viewsWithIds.put(R.id.mBackBtn, 2);
        viewsWithIds.put(R.id.mTitle, 3);
        viewsWithIds.put(R.id.bottom, 4);
        viewsWithIds.put(R.id.mDownBtn, 5);
        viewsWithIds.put(R.id.mLikeBtn, 6);
        viewsWithIds.put(R.id.mShareBtn, 7);
        viewsWithIds.put(R.id.mScrollRoot, 8);
        viewsWithIds.put(R.id.mBanner, 9);
        viewsWithIds.put(R.id.mBannerJust1, 10);
        viewsWithIds.put(R.id.mBannerJust1DiyIconIV, 11);
        viewsWithIds.put(R.id.mAuthorHear, 12);
        viewsWithIds.put(R.id.mAuthorName, 13);
        viewsWithIds.put(R.id.downTip, 14);
        viewsWithIds.put(R.id.mDownNum, 15);
        viewsWithIds.put(R.id.mLikeUserList, 16);
        viewsWithIds.put(R.id.mMoreTip, 17);
        viewsWithIds.put(R.id.mLikeMore, 18);
        viewsWithIds.put(R.id.mLikeNum, 19);
        viewsWithIds.put(R.id.mCommentNum, 20);
        viewsWithIds.put(R.id.mCommentList, 21);
        viewsWithIds.put(R.id.mCommentBtn, 22);
        viewsWithIds.put(R.id.mCommentAllBtn, 23);
        viewsWithIds.put(R.id.mIconList, 24);
        viewsWithIds.put(R.id.mWallpaperList, 25);
        viewsWithIds.put(R.id.mGroupList, 26);
        viewsWithIds.put(R.id.mCommentLayout, 27);
        viewsWithIds.put(R.id.rlSendBar, 28);
        viewsWithIds.put(R.id.mSendBtn, 29);
        viewsWithIds.put(R.id.mCommentEt, 30);
    }

    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView downTipIcon;
    @NonNull
    public final ImageView authorHead;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final InsideBanner banner;
    @NonNull
    public final ImageView bannerJust1;
    @NonNull
    public final ImageView bannerJust1DiyIcon;
    @NonNull
    public final Button commentAllButton;
    @NonNull
    public final Button commentButton;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final XRecyclerView commentList;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final Button downButton;
    @NonNull
    public final TextView downNum;
    @NonNull
    public final XRecyclerView groupList;
    @NonNull
    public final XRecyclerView iconList;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final RelativeLayout likeMore;
    @NonNull
    public final TextView likeNum;
    @NonNull
    public final XRecyclerView likeUserList;
    @NonNull
    public final ImageView moreTip;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final XRecyclerView wallpaperList;
    /**
     * Kept private because it is touched only in the constructor, to clear its tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout sendBar;
    @NonNull
    public final RelativeLayout topLayout;
    private long dirtyFlags = -1L;

    public DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 31 is the root slot plus thirty ids. It must stay above the highest slot, 30,
        // used for the comment text field.
        Object[] bindings = mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds);
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException. An id missing from the inflated tree leaves its slot null, even
        // though the field is marked non-null.
        this.bottomLayout = (RelativeLayout) bindings[4];
        this.downTipIcon = (ImageView) bindings[14];
        this.authorHead = (ImageView) bindings[12];
        this.authorName = (TextView) bindings[13];
        this.backButton = (ImageView) bindings[2];
        this.banner = (InsideBanner) bindings[9];
        this.bannerJust1 = (ImageView) bindings[10];
        this.bannerJust1DiyIcon = (ImageView) bindings[11];
        this.commentAllButton = (Button) bindings[23];
        this.commentButton = (Button) bindings[22];
        this.commentEdit = (EditText) bindings[30];
        this.commentLayout = (RelativeLayout) bindings[27];
        this.commentList = (XRecyclerView) bindings[21];
        this.commentNum = (TextView) bindings[20];
        this.downButton = (Button) bindings[5];
        this.downNum = (TextView) bindings[15];
        this.groupList = (XRecyclerView) bindings[26];
        this.iconList = (XRecyclerView) bindings[24];
        this.likeButton = (ImageView) bindings[6];
        this.likeMore = (RelativeLayout) bindings[18];
        this.likeNum = (TextView) bindings[19];
        this.likeUserList = (XRecyclerView) bindings[16];
        this.moreTip = (ImageView) bindings[17];
        this.scrollRoot = (NestedScrollView) bindings[8];
        this.sendButton = (Button) bindings[29];
        this.shareButton = (ImageView) bindings[7];
        this.title = (TextView) bindings[3];
        this.wallpaperList = (XRecyclerView) bindings[25];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root, so this clears the tag on the root view itself before setRootTag
        // attaches this binding to it.
        this.rootLayout.setTag(null);
        this.sendBar = (RelativeLayout) bindings[28];
        this.topLayout = (RelativeLayout) bindings[1];
        this.setRootTag(root);
        // Called last, so the first rebind is requested only after every field above is assigned.
        this.invalidateAll();
    }

    /**
     * Takes and clears the flags under the lock; since no variable feeds any view, a pass changes
     * no view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long curFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * A new binding reports true until its first pass, because the constructor ends by calling
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * No observable field is watched, so returning false means no outside change marks this
     * binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id and value are accepted and discarded, and true is always returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
