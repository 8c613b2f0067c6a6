package com.normero.lib.thirdutils.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import com.normero.lib.databinding.SingleViewBinding;

/**
 * Binding of lib_third_recharge_fragment: no variables and no views looked up, so only its root is tracked.
 */
public class LibThirdRechargeFragmentBinding extends SingleViewBinding {

    public LibThirdRechargeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
