/*
 * Loads a user's published items into a three-column grid, drawing each cell with PublicVH.
 * initView builds the request parameters from the "userID" argument plus a fixed primary_type of
 * "3". It links the list's loading, loaded and empty callbacks to a progress indicator and an
 * empty-state text, then starts the load. onEventBus reloads the list on a login-status event only
 * when a login ticket is present.
 */
package com.normero.imeiping.module.mine.tab.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.EmptyListBinding2;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.login.LoginStatusEvent;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.mine_public_fragment)
public class PublicFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {


    private EmptyListBinding2 binding;

    public static PublicFragment newInstance(String userId) {
        PublicFragment fragment = new PublicFragment();
        Bundle args = new Bundle();
        args.putString("userID",userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);
        Bundle bundle = getArguments();
        String userId = bundle.getString("userID");
        HashMap<String, String> param = Maps.newHashMap();
        // The id is sent under both "userId" and "user_id"; with a null or empty id neither key is
        // added and only primary_type goes out.
        if(!TextUtils.isEmpty(userId)) {
            param.put("userId", userId);
            param.put("user_id", userId);
        }
        param.put("primary_type", "3");

        this.binding = (EmptyListBinding2) viewDataBinding;
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        // Every cell takes one of the three columns except the adapter's last position, which
        // spans the full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // For example, when the adapter reports 10 items, position 9 spans 3 columns and
                // positions 0 to 8 take one each; position > 0 keeps a lone item at position 0 to
                // a single column.
                if(position > 0 && position == binding.listView.getAdapter().getItemCount()-1)
                {
                    //占满屏幕
                    return 3;
                }

                //只占一列
                return 1;
            }
        });
        this.binding.listView.setLayoutManager(gridLayoutManager);
        // The empty text is hidden while loading and after data arrives, and shown only from the
        // empty callback; the loaded and empty callbacks both hide the progress indicator that the
        // loading callback shows.
        this.binding.listView.setItemView(PublicVH.class).setOnLoadingDataListener((count) -> {
            showWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnLoadedDataListener((count) -> {
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnEmptyDataListener((count) -> {
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.VISIBLE);
        }).setParam(param).reFetch();



    }

    @Subscribe
    public void onEventBus(LoginStatusEvent e){
        // Only events with getCommond() of zero or more count, and even then the list reloads only
        // when a non-empty ticket is stored.
        if(e != null && e.getCommond() >= 0){
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if(ticketBean == null || TextUtils.isEmpty(ticketBean.ticket))
                return;
            // reFetch is called with no new parameters, after the map set in initView.
            binding.listView.reFetch();
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
