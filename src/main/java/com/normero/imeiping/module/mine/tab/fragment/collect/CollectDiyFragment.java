/*
 * Shows the user's collected items requested with primary_type "4" in a three-column grid whose
 * items CollectDiyVH binds and opens as group detail screens. newInstance stores the user id in
 * the arguments bundle, and initView later reads it back to build the request map. initView then
 * configures the grid, wires the loading, loaded and empty callbacks, and starts the first fetch.
 * The fragment subscribes to the event bus in initView and unsubscribes in onDestroy. While
 * subscribed, a login change with a ticket present, or any CollectMeEvent, fetches the same list
 * again.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SettingListBinding;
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

@ActivityFragmentInject(contentViewId = R.layout.mine_collect_diy_fragment)
public class CollectDiyFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Assigned in initView before the bus registration, so both event handlers find it already
     * set.
     */
    private SettingListBinding binding;

    /**
     * The "userID" key must match the one initView reads; a null or empty id later leaves the user
     * keys out of the request.
     */
    public static CollectDiyFragment newInstance(String userId) {
        CollectDiyFragment f = new CollectDiyFragment();
        Bundle args = new Bundle();
        args.putString("userID", userId);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initPresenter() {
        // Hands the context, this view and the injected model to the presenter; nothing else in
        // this fragment calls the presenter.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (SettingListBinding) binding;
        EventBus.getInstance().register(this);
        String userId = getArguments().getString("userID");
        // Raw map: the same id goes under both "userId" and "user_id", and both are skipped when
        // the id is null or empty, so the request then carries only primary_type.
        HashMap param = Maps.newHashMap();
        if (!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
            param.put("user_id", userId);
        }
        // The only request value that differs between this fragment and the icon ("1") and
        // wallpaper ("2") list fragments.
        param.put("primary_type", "4");
        int gridColumnCount = 3;
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, gridColumnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // the last item takes the whole row
                if (position > 0 && position == CollectDiyFragment.this.binding.settingItemList.getAdapter().getItemCount() - 1) {
                    // Example with an adapter count of 7: position 6 spans all 3 columns while
                    // positions 0 to 5 take one each. With a count of 1, the position > 0 test
                    // keeps the lone item at one column.
                    return 3;
                }
                return 1;
            }
        });
        this.binding.settingItemList.setLayoutManager(layoutManager);

        // Loading hides the empty text and shows progress, loaded hides both, and empty hides
        // progress and shows the empty text. reFetch comes last, so the first request already has
        // the item view, callbacks and params set above.
        this.binding.settingItemList.setItemView(CollectDiyVH.class).setOnLoadingDataListener(aBoolean -> {
            showWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        })
                .setOnLoadedDataListener(aBoolean -> {
                    hideWaitProgress();
                    this.binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener(aBoolean -> {
                    hideWaitProgress();
                    this.binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setParam(param)
                .reFetch();
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in initView before the base class tears the fragment
        // down.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        // Refetches only for a non-negative command and a non-empty stored ticket; otherwise the
        // current list stays on screen.
        if (event != null && event.getCommond() >= 0) {
            TicketBean credentials = TicketBean.getInstance(mContext);
            if (credentials != null && !TextUtils.isEmpty(credentials.ticket)) {
                binding.settingItemList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(CollectMeEvent event) {
        // Any command value triggers a refetch; the null checks skip the call when the binding or
        // its list is absent.
        if (binding != null && binding.settingItemList != null) binding.settingItemList.reFetch();
    }


    @Override
    public void showMsg(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
