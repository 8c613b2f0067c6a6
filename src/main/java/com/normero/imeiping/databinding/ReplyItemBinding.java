/*
 * Gives typed access to the views of one comment row: avatar, author name, comment text, time,
 * reply button and the nested list of replies. The constructor maps the layout into seven slots,
 * with the root at 0, and calls invalidateAll to schedule one rebind. With no variables and no
 * observed fields, the dirty flag only records that a rebind is pending, and executeBindings just
 * clears it.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.mvp.lib.base.listview.XRecyclerView;

/**
 * One comment: author, text, time, the reply button and the replies under it.
 */
public class ReplyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Id to slot: avatar 1, name 2, text 3, time 4, reply button 5, reply list 6.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.mUserHead, 1);
        viewsWithIds.put(R.id.mAuthorName, 2);
        viewsWithIds.put(R.id.mContent, 3);
        viewsWithIds.put(R.id.mTime, 4);
        viewsWithIds.put(R.id.mReplyBtn, 5);
        viewsWithIds.put(R.id.mReplyList, 6);
    }

    @NonNull
    public final TextView authorName;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView commentInfo;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final XRecyclerView replyList;
    @NonNull
    public final TextView timeReply;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ReplyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above, and each slot number must match its cast
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.authorName = (TextView) bindings[2];
        this.avatarImage = (ImageView) bindings[1];
        this.commentInfo = (TextView) bindings[3];
        this.replyButton = (TextView) bindings[5];
        // The row holds this list view for the replies but puts nothing into it here.
        this.replyList = (XRecyclerView) bindings[6];
        this.timeReply = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag that mapBindings read; setRootTag keeps the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // Any id is accepted and reported as set; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
