/*
 * Lists system notifications (message type NOTIFY) in a recycler, and a top-bar button clears them
 * after confirmation. During setup the fragment calls clearNotifyMsg2 for NOTIFY. It then
 * configures the recycler with MsgListVH, a params map and the presenter, and loads through
 * reFetch. The loading, loaded and empty callbacks switch the wait progress and the empty-state
 * text.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerListTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.setting.SettingContract;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.collect.Maps;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 系统通知列表
 * </pre>
 */
@ActivityFragmentInject(contentViewId = R.layout.setting_likelist_fragment)
public class NotifyListFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    private RecyclerListTopBarBinding binding;

    public static NotifyListFragment newInstance() {
        return new NotifyListFragment();
    }

    @Override
    protected void initPresenter() {
        ((SettingPresenter) mPresenter).setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (RecyclerListTopBarBinding) binding;
        this.binding.topBar.titleText.setText("系统通知");
        this.binding.topBar.rightButton.setText("清空");
        // Clear opens a two-button confirm dialog. Cancel does nothing.
        this.binding.topBar.rightButton.setOnClickListener(v -> MessageDialog.createTwoButtonDialog(mContext, "清空所有", "清空后无法恢复哦，确认要清空所有消息吗", "确认", "取消", new MessageDialog.OnTwoButtonListener() {
            @Override
            public void onOk() {
                HashMap<String,String> params = Maps.newHashMap();
                // A separate map for the clear request. The recycler keeps its own params map.
                params.put("message_type","NOTIFY");
                ((SettingPresenter)mPresenter).clearMessages(params, model -> {
                    // The list resets only when "success" in the response is non-empty. Otherwise
                    // nothing changes.
                    if (!TextUtils.isEmpty(model.get("success"))){
                        // Empties the rows, shows the empty text, then fetches again to reload
                        // from the server.
                        NotifyListFragment.this.binding.listRecycler.replaceData(null);
                        NotifyListFragment.this.binding.emptyText.setVisibility(View.VISIBLE);
                        NotifyListFragment.this.binding.listRecycler.fetch();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show());
        this.binding.topBar.rightButton.setTextColor(getResources().getColor(R.color.color_eb6a7b));
        this.binding.topBar.rightButton.setVisibility(View.VISIBLE);
        this.binding.topBar.backButton.setOnClickListener(v -> pop());
        HashMap<String,String> params = Maps.newHashMap();
        params.put("message_type", "NOTIFY");
        ((SettingPresenter) mPresenter).clearNotifyMsg2(params, null);
        // The chain sets params and presenter again after the listeners, with the same values, and
        // starts loading with reFetch instead of fetch.
        this.binding.listRecycler.setItemView(MsgListVH.class).setParam(params).setPresenter(mPresenter).setOnLoadingDataListener(isrefresh -> {
            showWaitProgress();
            NotifyListFragment.this.binding.emptyText.setVisibility(View.GONE);
        }).setOnLoadedDataListener(isrefresh -> {
            hideWaitProgress();
            NotifyListFragment.this.binding.emptyText.setVisibility(View.GONE);
        }).setOnEmptyDataListener(isrefresh -> {
            hideWaitProgress();
            NotifyListFragment.this.binding.emptyText.setVisibility(View.VISIBLE);
        }).setParam(params).setPresenter(mPresenter).reFetch();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
