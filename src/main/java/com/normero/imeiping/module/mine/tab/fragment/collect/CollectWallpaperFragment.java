/*
 * Shows the user's collected items requested with primary_type "2" in a three-column grid whose
 * items CollectWallpaperVH binds and opens in WallpaperEditorActivity. The user id travels through
 * the arguments bundle from newInstance to initView. There it shapes the request map before the
 * grid, its state callbacks and the first fetch are set up. The fragment is a bus subscriber from
 * initView until onDestroy. In that time, a login change with a ticket present, or any
 * CollectMeEvent, refetches the list with the same parameters.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SettingListBinding2;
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

@ActivityFragmentInject(contentViewId = R.layout.mine_collect_wallpaper_fragment)
public class CollectWallpaperFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Set in initView ahead of the bus registration, so event handlers see it assigned; unlike the
     * other two lists, its list view is settingList.
     */
    private SettingListBinding2 binding;

    /**
     * Must use the same "userID" key that initView reads; a null or empty id drops the user keys
     * from the request.
     */
    public static CollectWallpaperFragment newInstance(String userId) {
        CollectWallpaperFragment f = new CollectWallpaperFragment();
        Bundle args = new Bundle();
        args.putString("userID", userId);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initPresenter() {
        // One-time presenter setup with context, view and model; the fragment does not call the
        // presenter after this.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (SettingListBinding2) binding;
        EventBus.getInstance().register(this);
        String userId = getArguments().getString("userID");
        // The id is written under both "userId" and "user_id", and both are left out for a null or
        // empty id, so only primary_type is sent then.
        HashMap param = Maps.newHashMap();
        if (!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
            param.put("user_id", userId);
        }
        // Differs from the icon ("1") and combination ("4") list fragments only in this value.
        param.put("primary_type", "2");
        int gridColumnCount = 3;
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, gridColumnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // the last item takes the whole row
                if (position > 0 && position == CollectWallpaperFragment.this.binding.settingList.getAdapter().getItemCount() - 1) {
                    // For an adapter count of 10, position 9 spans the full 3 columns and the rest
                    // take one each. The position > 0 test keeps a list of one at a single column.
                    return 3;
                }
                return 1;
            }
        });
        this.binding.settingList.setLayoutManager(layoutManager);

        // The callbacks keep progress and the empty text apart: progress shows only during
        // loading, and the empty text shows only after an empty result. reFetch runs after the
        // item view, callbacks and params are set.
        this.binding.settingList.setItemView(CollectWallpaperVH.class).setOnLoadingDataListener(aBoolean -> {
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
        // Matches the register call in initView so the bus drops this fragment before the base
        // class destroys it.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        // Reloads only for a non-negative command and a non-empty stored ticket; other login
        // events leave the grid as it is.
        if (event != null && event.getCommond() >= 0) {
            TicketBean credentials = TicketBean.getInstance(mContext);
            if (credentials != null && !TextUtils.isEmpty(credentials.ticket)) {
                binding.settingList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(CollectMeEvent event) {
        // Refetches for any command value, skipping the call when the binding or its list is null.
        if (binding != null && binding.settingList != null) binding.settingList.reFetch();
    }


    @Override
    public void showMsg(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
