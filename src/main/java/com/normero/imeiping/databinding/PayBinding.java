/*
 * Gives typed access to the payment screen: name and price texts, a RadioGroup of three payment
 * RadioButtons, a pay Button, and an ActionBarBinding for the included top bar. pendingFlags uses
 * two bits: invalidateAll sets 2 for this layout, and a top-bar change ORs in 1. Both bindings
 * must be clean before hasPendingBindings returns false, and the constructor must assign topBar
 * before calling invalidateAll.
 */
package com.normero.imeiping.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.normero.imeiping.R;

/**
 * Pay screen binding. It contains an included common_top_bar binding and passes invalidation
 * and rebinding on to it.
 */
public class PayBinding extends ViewDataBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Nine slots, matching the size passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The root view (index 0) includes the common_top_bar layout, whose binding goes into slot
        // 1; that is why the plain ids in viewIdMap start at 2.
        includedLayouts.setIncludes(0, new String[]{
                "common_top_bar"
        }, new int[]{
                1
        }, new int[]{
                R.layout.common_top_bar
        });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mNameTV, 2);
        viewIdMap.put(R.id.mPriceTV, 3);
        viewIdMap.put(R.id.mPayRadioGroup, 4);
        viewIdMap.put(R.id.mQQMoneyBtn, 5);
        viewIdMap.put(R.id.mWechatMoneyBtn, 6);
        viewIdMap.put(R.id.mAlipayMoneyBtn, 7);
        viewIdMap.put(R.id.mPayBtn, 8);
    }
    @NonNull
    public final RadioButton alipayButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button payButton;
    @NonNull
    public final RadioGroup payGroup;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RadioButton qqButton;
    @Nullable
    public final ActionBarBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton wechatButton;
    /**
     * Bit 2 marks this layout as dirty and bit 1 marks a top-bar change, all under
     * synchronized(this).
     */
    private long pendingFlags;

    public PayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the top
        // bar.
        super(bindingComponent, root, 1);
        this.pendingFlags = -1L;
        // Besides the plain views, the array holds the included layout's binding in slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.alipayButton = (RadioButton)bindings[7];
        this.nameText = (TextView)bindings[2];
        this.payButton = (Button)bindings[8];
        this.payGroup = (RadioGroup)bindings[4];
        this.priceText = (TextView)bindings[3];
        this.qqButton = (RadioButton)bindings[5];
        this.topBar = (ActionBarBinding)bindings[1];
        // Registers this binding as the top bar's container, so rebind requests from the top bar
        // go through this binding.
        setContainedBinding(this.topBar);
        this.wechatButton = (RadioButton)bindings[6];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after topBar is assigned, because invalidateAll also invalidates the top bar.
        invalidateAll();
    }

    @Override
    protected void executeBindings(){
        synchronized (this){
            long flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Runs after this binding's flags are cleared, so the top bar is updated in the same pass.
        executeBindingsOn(this.topBar);
    }


    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if(pendingFlags != 0L){
                return true;
            }
        }
        // The lock has already been released here, so the top bar's own check does not run while
        // this binding's lock is held.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Example: invalidateAll gives 2, a later top-bar change makes it 3, and
            // executeBindings returns it to 0.
            pendingFlags = 2L;
        }
        // The child is invalidated before requestRebind, so both bindings are dirty when the
        // rebind is scheduled.
        this.topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Every id is accepted and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable){
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar, the only field reserved by the super call; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(ActionBarBinding TopBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in bit 1 and reports the change as handled; other field ids return
            // false.
            case 0: {
                synchronized(this) {
                    pendingFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
