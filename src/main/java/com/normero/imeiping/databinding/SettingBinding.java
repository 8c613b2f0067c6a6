/*
 * Holds typed references to a screen with a back button and title, four message rows each paired
 * with its count text, and five switches. The constructor maps the layout into sixteen slots once,
 * with the root at 0, and calls invalidateAll so that one rebind is scheduled. There are no
 * variables, no included layouts and no observed fields, so the dirty flag only says whether that
 * rebind has run; screen code sets counts and switch states on these views itself.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * The message centre (setting_msg_main_fragment): the four message rows with their unread counts
 * and the push switches. No variables are bound.
 */
public class SettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // slot 0 is the root
        viewsWithIds.put(R.id.mBackBtn, 1);
        viewsWithIds.put(R.id.mTitle, 2);
        // Each message row takes an odd slot and its count the even slot after it: comment 3 and
        // 4, like 5 and 6, fans 7 and 8, notify 9 and 10.
        viewsWithIds.put(R.id.mCommentRow, 3);
        viewsWithIds.put(R.id.mCommentCount, 4);
        viewsWithIds.put(R.id.mLikeRow, 5);
        viewsWithIds.put(R.id.mLikeCount, 6);
        viewsWithIds.put(R.id.mFansRow, 7);
        viewsWithIds.put(R.id.mFansCount, 8);
        viewsWithIds.put(R.id.mNotifyRow, 9);
        viewsWithIds.put(R.id.mNotifyCount, 10);
        // The five switches take slots 11 to 15, with the push switch first.
        viewsWithIds.put(R.id.mPushSwitch, 11);
        viewsWithIds.put(R.id.mCommentSwitch, 12);
        viewsWithIds.put(R.id.mLikeSwitch, 13);
        viewsWithIds.put(R.id.mFansSwitch, 14);
        viewsWithIds.put(R.id.mNotifySwitch, 15);
    }

    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout commentRow;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final LinearLayout likeRow;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final LinearLayout fansRow;
    @NonNull
    public final TextView fansCount;
    @NonNull
    public final LinearLayout notifyRow;
    @NonNull
    public final TextView notifyCount;
    @NonNull
    public final Switch pushSwitch;
    @NonNull
    public final Switch commentSwitch;
    @NonNull
    public final Switch likeSwitch;
    @NonNull
    public final Switch fansSwitch;
    @NonNull
    public final Switch notifySwitch;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll makes the flag 1.
     */
    private long dirtyFlags = -1L;

    public SettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never marks anything.
        super(bindingComponent, root, 0);
        // Sixteen slots: the root plus the fifteen ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        this.backButton = (TextView) bindings[1];
        this.title = (TextView) bindings[2];
        this.commentRow = (LinearLayout) bindings[3];
        this.commentCount = (TextView) bindings[4];
        this.likeRow = (LinearLayout) bindings[5];
        this.likeCount = (TextView) bindings[6];
        this.fansRow = (LinearLayout) bindings[7];
        this.fansCount = (TextView) bindings[8];
        this.notifyRow = (LinearLayout) bindings[9];
        this.notifyCount = (TextView) bindings[10];
        this.pushSwitch = (Switch) bindings[11];
        this.commentSwitch = (Switch) bindings[12];
        this.likeSwitch = (Switch) bindings[13];
        this.fansSwitch = (Switch) bindings[14];
        this.notifySwitch = (Switch) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag the root carried for mapping; setRootTag then stores this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is changed here.
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use; there
            // are no child bindings to ask.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1L is the single dirty bit, and it stays set until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: any id is accepted and reported as set.
        return true;
    }
}
