package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.normero.lib.databinding.SingleViewBinding;

/**
 * Binding of lib_third_withdraw_money_item: no variables and no views looked up, so only its root is tracked.
 */
public class LibThirdWithdrawMoneyItemBinding extends SingleViewBinding {

    public LibThirdWithdrawMoneyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
