/*
 * Shows a HasedEntity list in a three-column grid, built from an optional user id plus
 * primary_type "1". initView needs the arguments set by newInstance. It binds the list to
 * HasedIconVH cells, toggles the progress indicator and empty text from the list's callbacks, and
 * fetches once. From registration in initView to unregistration in onDestroy, a login event with
 * command >= 0 and a non-empty ticket, or a HasedMeEvent, reruns the fetch with the same
 * parameters.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SettingListFragmentBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.login.LoginStatusEvent;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.mine_collect_icon_fragment)
public class HasedIconFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Set in initView before registering on the bus, because the span lookup, the list callbacks
     * and the bus handlers all read it.
     */
    private SettingListFragmentBinding binding;

    /**
     * Arguments survive fragment recreation, so the id is read back from them instead of being
     * kept in a field. Null is allowed.
     */
    public static HasedIconFragment newInstance(String userID) {
        HasedIconFragment newFragment = new HasedIconFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userID", userID);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);

        //初始化ui,主动刷新数据
        String userId = getArguments().getString("userID");
        HashMap<String, Object> param = Maps.newHashMap();
        // Both null and "" skip the userId key. HasedTabFragment passes null, so its request
        // carries only primary_type.
        if (!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
        }
        param.put("primary_type", "1");
        binding = (SettingListFragmentBinding) rootView;
        EventBus.getInstance().register(this);
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Only the last position, and only when it is not position 0, spans all 3 columns.
            // With 4 items, positions 0–2 fill one row and position 3 takes a full row. With 1
            // item it stays a single cell.
            @Override
            public int getSpanSize(int position) {
                // 最后一个（非首个）占满一行
                if (position > 0 && position == binding.settingItemList.getAdapter().getItemCount() - 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        binding.settingItemList.setLayoutManager(gridLayoutManager);
        // The loading callback hides the empty text while progress shows. Loaded and empty both
        // end the progress and decide whether the empty text is visible, so each refetch resets
        // it.
        binding.settingItemList.setItemView(HasedIconVH.class)
                .setOnLoadingDataListener(index -> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(index -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                }).setOnEmptyDataListener(index -> {
            hideWaitProgress();
            binding.emptyText.setVisibility(View.VISIBLE);
        }).setParam(param).reFetch();
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in initView. It runs before super so no events arrive
        // after destruction.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        if (event != null && event.getCommond() >= 0) {
            TicketBean tb = TicketBean.getInstance(mContext);
            if (tb != null && !TextUtils.isEmpty(tb.ticket)) {
                binding.settingItemList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(HasedMeEvent event) {
        if (binding != null && binding.settingItemList != null) {
            binding.settingItemList.reFetch();
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
