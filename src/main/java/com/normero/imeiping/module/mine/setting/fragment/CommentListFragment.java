/*
 * Shows the COMMENT-type message list with a clear-all button in the top bar. Opening the view
 * calls clearNotifyMsg2 for COMMENT messages with no callback, then fetches the list with the same
 * parameter map, toggling the wait progress and empty label as it loads. Confirming the clear
 * dialog asks the presenter to clear all COMMENT messages. When the reply holds a non-empty
 * success value, it empties the list, shows the empty label and fetches again.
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

@ActivityFragmentInject(
        contentViewId = R.layout.setting_likelist_fragment)
public class CommentListFragment extends BaseLazyFragment<SettingPresenter, SettingModule> implements SettingContract.SettingView {

    private RecyclerListTopBarBinding binding;

    public static CommentListFragment newInstance() {
        CommentListFragment fragment = new CommentListFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (RecyclerListTopBarBinding) viewDataBinding;
        binding.topBar.titleTV.setText("评论");

        binding.topBar.rightTV.setText("清空");
        binding.topBar.rightTV.setOnClickListener(v -> {
            // Two-button confirm dialog: onOk clears the messages, and onCancel does nothing.
            MessageDialog.createTwoButtonDialog(
                    mContext,
                    "清空所有",
                    "清空后无法恢复哦，确认要清空所有消息吗",
                    "确认", "取消",
                    new MessageDialog.OnTwoButtonListener() {
                        @Override
                        public void onOk() {
                            // 清空数据，刷新界面
                            HashMap<String, Object> map = Maps.newHashMap();
                            map.put("message_type", "COMMENT");
                            mPresenter.clearMessages(map, stringStringHashMap -> {
                                // Any non-empty success value counts; a missing key or empty
                                // string leaves the list unchanged.
                                if (!TextUtils.isEmpty(stringStringHashMap.get("success"))) {
                                    // The rows are dropped locally first so they vanish before the
                                    // refetch returns.
                                    binding.listRecycler.replaceData(null);
                                    binding.emptyTV.setVisibility(View.VISIBLE);
                                    binding.listRecycler.fetch();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        });
        binding.topBar.rightTV.setTextColor(getResources().getColor(R.color.color_eb6a7b));
        binding.topBar.rightTV.setVisibility(View.VISIBLE);

        binding.topBar.backIV.setOnClickListener(v -> {
            pop();
        });

        // One map serves both the notification clear and the list request, so both target COMMENT
        // messages.
        HashMap<String, Object> map = Maps.newHashMap();
        map.put("message_type", "COMMENT");

        mPresenter.clearNotifyMsg2(map, null);

        // fetch runs only after the listeners are attached, so the first load already toggles the
        // progress and the empty label.
        binding.listRecycler.setItemView(CommonListVH.class)
                .setParam(map)
                .setPresenter(mPresenter)
                .setOnLoadingDataListener(i -> {
                    showWaitProgress();
                    binding.emptyTV.setVisibility(View.GONE);
                }).setOnLoadedDataListener(i -> {
            hideWaitProgress();
            binding.emptyTV.setVisibility(View.GONE);
        }).setOnEmptyDataListener(i -> {
            hideWaitProgress();
            binding.emptyTV.setVisibility(View.VISIBLE);
        }).fetch();
    }

    @Override
    public void showMsg(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

}
