/*
 * Shows the same three-column DIY picture grid as the download fragment, but queried "byLatest",
 * and reloads it on demand. initView registers the fragment on the app EventBus before building
 * the list, and onDestroy unregisters it, so refresh events reach it only while it lives. A
 * DiyPublicEventBean with command 1 makes the recycler fetch again with the parameters set in
 * initView.
 */
package com.normero.imeiping.module.diy.main.item;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.EmptyListBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.diy.bean.DiyPublicEventBean;
import com.normero.imeiping.module.diy.vh.DiyVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.diy_item_fragment)
public final class DiyLatestFragment extends BaseLazyFragment<DiyItemPresenter, DiyItemModule> implements DiyItemContract.DiyItemView {


    /**
     * Held as a field so the event handler and list callbacks can reach the recycler after
     * initView.
     */
    private EmptyListBinding binding;

    public static DiyLatestFragment newInstance(){
        return new DiyLatestFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding databind) {

        setSwipeBackEnable(false);

        // This registration is paired with the unregister in onDestroy; without it the fragment
        // would keep receiving events after it is gone.
        EventBus.getInstance().register(this);

        binding = (EmptyListBinding) databind;
        HashMap<String,String> param = Maps.newHashMap();
        param.put("primary_type",String.valueOf(3));
        param.put("queryModel","DIY");
        // Only this sort key differs from the download fragment's query.
        param.put("queryBy","byLatest");

        //表格布局
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        binding.recycler.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last position spans all 3 columns; for 7 items, position 6 takes the full
                // row and the rest take one column.
                return position == binding.recycler.getAdapter().getItemCount() - 1 ? 3 : 1;
            }
        });
        // fetch runs last, once the listeners, presenter and query map are attached.
        binding.recycler.setItemView(DiyVH.class)
                .setOnLoadingDataListener(data -> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(data -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener((data) -> {
                    hideWaitProgress();
                    // The empty hint appears only when a load returns no items.
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter)
                .setParam(param)
                .fetch();
    }

    @Override
    public void onDestroy() {
        // Unregistering before the base teardown stops refresh events from reaching a destroyed
        // fragment.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }



    @Subscribe
    public void onEventBus(DiyPublicEventBean diyPublicEventBean){
        if (diyPublicEventBean != null){
            // Null events are ignored, and any command other than 1 falls through without effect.
            switch (diyPublicEventBean.getCommond()){
                case 1:
                    //刷新数据
                    binding.recycler.reFetch();
                    break;
            }
        }
    }


    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }
}
