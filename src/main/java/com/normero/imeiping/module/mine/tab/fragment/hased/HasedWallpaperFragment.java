/*
 * Lists HasedEntity items in a three-column grid for an optional user id with primary_type "2",
 * using HasedWallpaperVH cells on the binding's settingList. initView builds the parameters from
 * the arguments set by newInstance, wires the progress and empty-text callbacks, and runs the
 * first fetch. Registered on the bus from initView until onDestroy, it refetches on a
 * HasedMeEvent, or on a login event whose command is >= 0 while the stored ticket is non-empty.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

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
public class HasedWallpaperFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Assigned before bus registration, since the span lookup, list callbacks and bus handlers all
     * read it.
     */
    private SettingListBinding2 binding;

    /**
     * The id goes into the arguments Bundle so it is restored along with the fragment. A null id
     * is valid and drops userId from the request.
     */
    public static HasedWallpaperFragment newInstance(String userID) {
        HasedWallpaperFragment newFragment = new HasedWallpaperFragment();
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
        // Null and "" both leave userId out; HasedTabFragment passes null.
        if (!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
        }
        param.put("primary_type", "2");

        binding = (SettingListBinding2) rootView;
        EventBus.getInstance().register(this);
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // The last item spans the 3 columns unless it is the only one. With 6 items, positions
            // 0–4 take one cell each, leaving two cells in row two, and position 5 moves to its
            // own full row.
            @Override
            public int getSpanSize(int position) {
                // 最后一个（非首个）占满一行
                if (position > 0 && position == binding.settingList.getAdapter().getItemCount() - 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        binding.settingList.setLayoutManager(gridLayoutManager);
        // Progress shows while loading and is hidden on loaded or empty. The empty text is visible
        // only after an empty result, so a refetch with data hides it again.
        binding.settingList.setItemView(HasedWallpaperVH.class)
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
        // Matches the register call in initView and runs before super, so the bus stops delivering
        // to this fragment once it is destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        if (event != null && event.getCommond() >= 0) {
            TicketBean tb = TicketBean.getInstance(mContext);
            if (tb != null && !TextUtils.isEmpty(tb.ticket)) {
                binding.settingList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(HasedMeEvent event) {
        if (binding != null && binding.settingList != null) {
            binding.settingList.reFetch();
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
