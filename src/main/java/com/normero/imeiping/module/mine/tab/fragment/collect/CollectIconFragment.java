/*
 * Shows the user's collected items requested with primary_type "1" in a three-column grid whose
 * items CollectIconVH binds and opens in IconInfoActivity. newInstance puts the user id into the
 * arguments, and initView reads it back, builds the request map, sets up the grid and its state
 * callbacks, and starts the first fetch. Registration on the event bus happens in initView and is
 * undone in onDestroy. Between those calls, a login change with a ticket present, or any
 * CollectMeEvent, reloads the list with the same parameters.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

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
public class CollectIconFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Assigned in initView before registering on the bus, so the handlers below never run before
     * it is set.
     */
    private SettingListFragmentBinding binding;

    /**
     * initView reads back the same "userID" key; a null or empty id means no user keys are sent.
     */
    public static CollectIconFragment newInstance(String userId) {
        CollectIconFragment f = new CollectIconFragment();
        Bundle args = new Bundle();
        args.putString("userID", userId);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initPresenter() {
        // Passes context, view and model to the presenter once; this fragment makes no later
        // presenter calls.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (SettingListFragmentBinding) binding;
        EventBus.getInstance().register(this);
        String userId = getArguments().getString("userID");
        // The id is stored under two keys, "userId" and "user_id". Both are omitted for a null or
        // empty id, leaving primary_type alone in the request.
        HashMap param = Maps.newHashMap();
        if (!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
            param.put("user_id", userId);
        }
        // This value is all that separates this request from the combination ("4") and wallpaper
        // ("2") list fragments.
        param.put("primary_type", "1");
        int gridColumnCount = 3;
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, gridColumnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // the last item takes the whole row
                if (position > 0 && position == CollectIconFragment.this.binding.settingItemList.getAdapter().getItemCount() - 1) {
                    // With 3 columns and an adapter count of 5, position 4 fills a whole row while
                    // positions 0 to 3 get one column. A single item at position 0 stays one
                    // column because of the position > 0 test.
                    return 3;
                }
                return 1;
            }
        });
        this.binding.settingItemList.setLayoutManager(layoutManager);

        // The empty text shows only from the empty callback and is hidden again when loading
        // starts or data arrives. Progress shows on loading and hides on either outcome. reFetch
        // is last so the item view, callbacks and params are in place first.
        this.binding.settingItemList.setItemView(CollectIconVH.class).setOnLoadingDataListener(aBoolean -> {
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
        // Undoes the initView registration so the bus stops holding this fragment as a subscriber.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(LoginStatusEvent event) {
        // Requires a non-negative command and a non-empty ticket from TicketBean before reloading;
        // any other case is ignored.
        if (event != null && event.getCommond() >= 0) {
            TicketBean credentials = TicketBean.getInstance(mContext);
            if (credentials != null && !TextUtils.isEmpty(credentials.ticket)) {
                binding.settingItemList.reFetch();
            }
        }
    }

    @Subscribe
    public void onEventBus(CollectMeEvent event) {
        // The command value is not inspected; the null checks guard against a missing binding or
        // list.
        if (binding != null && binding.settingItemList != null) binding.settingItemList.reFetch();
    }


    @Override
    public void showMsg(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
