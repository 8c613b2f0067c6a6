/*
 * Binds the comment page's seven id-tagged views, from the back button to the send button, into
 * fields at construction; the page has no variables or expressions. The view types come from the
 * constructor's casts, including TRecyclerView for the list, and the dirty flag only records
 * whether the empty rebind pass has run.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.TRecyclerView;

/**
 * The page of all comments: the list over a send bar with the comment input.
 */
public class CommentPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows these puts; for example, mCommentLayout takes slot 2 and is read into
        // contentLayout, and rlSendBar takes slot 5 and is read into sendBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBackBtn, 1);
        sViewsWithIds.put(R.id.mCommentLayout, 2);
        sViewsWithIds.put(R.id.mCommentList, 3);
        sViewsWithIds.put(R.id.mEmptyTV, 4);
        sViewsWithIds.put(R.id.rlSendBar, 5);
        sViewsWithIds.put(R.id.mCommentEt, 6);
        sViewsWithIds.put(R.id.mSendBtn, 7);
    }
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TRecyclerView commentList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RelativeLayout sendBarLayout;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final TextView sendButton;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit starts set, so the page counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public CommentPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.contentLayout = (RelativeLayout) bindings[2];
        // If the view at mCommentList were of another class, this cast would throw
        // ClassCastException.
        this.commentList = (TRecyclerView) bindings[3];
        this.emptyText = (TextView) bindings[4];
        this.sendBarLayout = (RelativeLayout) bindings[5];
        this.commentEdit = (EditText) bindings[6];
        this.sendButton = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's inflation tag, then setRootTag keeps this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit is set under the lock before requestRebind, so the scheduled pass
            // finds it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No variables: every id is accepted and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the views stay as inflated.
            mDirtyFlags = 0;
        }
    }
}
