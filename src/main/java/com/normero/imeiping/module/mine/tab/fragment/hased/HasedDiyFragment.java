/*
 * Shows one list of HasedEntity items in a three-column grid and keeps it up to date. newInstance
 * stores an optional user id in the arguments. initView turns that id into request parameters with
 * primary_type "4", lays out the grid, wires the list's loading, loaded and empty callbacks, and
 * starts the first fetch. The fragment is on the event bus from initView until onDestroy. While it
 * is registered, a login event with a non-negative command and a non-empty ticket, or a
 * HasedMeEvent, fetches again with the same parameters.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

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
public class HasedDiyFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView
{
    /**
     * Cast from the root view in initView. The span lookup, the list callbacks and both bus
     * handlers read it, so it is assigned before the fragment registers on the bus.
     */
    private SettingListBinding binding;

    /**
     * The id goes into the arguments Bundle, so it is still there if the system recreates the
     * fragment. A null id is accepted and simply leaves userId out of the request.
     */
    public static HasedDiyFragment newInstance(String userID)
    {
        HasedDiyFragment newFragment = new HasedDiyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userID", userID);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initPresenter()
    {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView)
    {
        setSwipeBackEnable(false);

        //初始化ui,主动刷新数据
        String userId = getArguments().getString("userID");
        HashMap<String,Object> param = Maps.newHashMap();
        // TextUtils.isEmpty treats null and "" alike, so a caller passing null, as
        // HasedTabFragment does, gets a request with no userId key.
        if(!TextUtils.isEmpty(userId)){
            param.put("userId", userId);
        }
        param.put("primary_type", "4");
        binding =  (SettingListBinding) rootView;
        EventBus.getInstance().register(this);
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            // With 7 items, positions 0–5 fill two rows at span 1 and position 6 takes all 3
            // spans. With a single item, position 0 fails the position > 0 test and stays one cell
            // wide.
            @Override
            public int getSpanSize(int position)
            {
                // 最后一个（非首个）占满一行
                if (position > 0 && position == binding.settingItemList.getAdapter().getItemCount() - 1)
                {
                    return 3;
                }
                else
                {
                    return 1;
                }
            }
        });
        binding.settingItemList.setLayoutManager(gridLayoutManager);
        // Loaded and empty both hide the progress and differ only in the empty text. A later fetch
        // that returns nothing therefore shows the empty text again, and one that returns rows
        // hides it.
        binding.settingItemList.setItemView(HasedDiyVH.class)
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
    public void onDestroy()
    {
        // Unregistered before super so bus events no longer reach a fragment that is being
        // destroyed.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        if (event != null && event.getCommond() >= 0)
        {
            TicketBean tb = TicketBean.getInstance(mContext);
            if(tb != null && !TextUtils.isEmpty(tb.ticket)) {
                binding.settingItemList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(HasedMeEvent event) {
        if(binding != null && binding.settingItemList != null) {
            binding.settingItemList.reFetch();
        }
    }

    @Override
    public void showMsg(String msg)
    {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
