/*
 * Shows the blacklist as a list whose rows come from the settings presenter, with the wait
 * progress and an empty-state label driven by the list's loading, loaded and empty callbacks. The
 * list is fetched once when the view is built, and again when the presenter reports the exact text
 * for a successful removal.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.setting_blacklist_fragment)
public class BlackListFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    private ListTopBarBinding binding;

    public static BlackListFragment newInstance() {
        BlackListFragment fragment = new BlackListFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (ListTopBarBinding) viewDataBinding;

        binding.topBar.titleTV.setText("黑名单管理");

        binding.topBar.backIV.setOnClickListener(v -> {
            pop();
        });

        // reFetch starts the first load right away. The empty label is hidden while loading and
        // when data arrives, and shown only for an empty result.
        binding.listRecycler.setItemView(BlackListVH.class).setOnLoadingDataListener(i -> {
            showWaitProgress();
            binding.emptyTV.setVisibility(View.GONE);
        }).setOnLoadedDataListener(i -> {
            hideWaitProgress();
            binding.emptyTV.setVisibility(View.GONE);
        }).setOnEmptyDataListener(i -> {
            hideWaitProgress();
            binding.emptyTV.setVisibility(View.VISIBLE);
        }).setFooterView(null)
                .setPresenter(mPresenter).reFetch();
    }

    @Override
    public void showMsg(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        // Matches the exact success text, so any other wording skips the reload.
        if (s.equals("移出成功")) {
            binding.listRecycler.reFetch();
        }
    }

}
