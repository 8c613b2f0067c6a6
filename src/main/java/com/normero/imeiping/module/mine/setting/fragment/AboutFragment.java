/*
 * Shows an about screen whose back button pops the fragment and whose protocol button opens a
 * user-agreement web page through H5Activity. It uses no presenter.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ProtocolTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(contentViewId = R.layout.setting_about_fragment)
public class AboutFragment extends BaseLazyFragment {

    private ProtocolTopBarBinding binding;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // Swipe-back is switched off, so the screen is left through the back button.
        setSwipeBackEnable(false);
        // The layout injected by the annotation has to produce a ProtocolTopBarBinding, or this
        // cast fails.
        this.binding = (ProtocolTopBarBinding) binding;
        this.binding.topBar.titleText.setText("关于");
        this.binding.topBar.backButton.setOnClickListener(v -> pop());
        this.binding.protocolBtn.setOnClickListener(v -> H5Activity.start(v.getContext(), "用户协议", "http://admin.company.example/admin/userprotocol.html"));
    }

}
