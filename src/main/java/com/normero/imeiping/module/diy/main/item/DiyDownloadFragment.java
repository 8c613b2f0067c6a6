/*
 * Shows a three-column grid of DIY pictures queried "byDownload" and fetched through the shared
 * DIY presenter. initView builds the query map, installs the grid layout, then gives the recycler
 * its item view class, loading listeners, presenter and parameters before calling fetch, so the
 * first load starts as soon as the view is built. The three listeners switch the wait progress and
 * the empty-list text between loading, loaded and empty states.
 */
package com.normero.imeiping.module.diy.main.item;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.EmptyListBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.diy.vh.DiyVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.diy_item_fragment)
public final class DiyDownloadFragment extends BaseLazyFragment<DiyItemPresenter, DiyItemModule> implements DiyItemContract.DiyItemView {


    /**
     * Kept as a field because the span lookup and the list listeners reach the recycler and empty
     * text long after initView returns.
     */
    private EmptyListBinding binding;

    public static DiyDownloadFragment newInstance(){
        return new DiyDownloadFragment();
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited from the base fragment; this fragment is passed as
        // the view so presenter results can reach showMsg.
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding databind) {

        setSwipeBackEnable(false);

        binding = (EmptyListBinding) databind;
        // The query asks for primary_type "3", model "DIY", ordered "byDownload"; only the last
        // value differs from the latest-first fragment.
        HashMap<String,String> param = Maps.newHashMap();
        param.put("primary_type",String.valueOf(3));
        param.put("queryModel","DIY");
        param.put("queryBy","byDownload");

        //表格布局
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        binding.recycler.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the last adapter position fills the row: with 10 items, position 9 spans
                // all 3 columns and positions 0 to 8 take one column each.
                return position == binding.recycler.getAdapter().getItemCount() - 1 ? 3 : 1;
            }
        });
        // fetch comes last in the chain, after the listeners, presenter and parameters it works
        // with are all set.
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
                    // The empty text is shown only in the empty state and is hidden again whenever
                    // a load starts or finishes with data.
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter)
                .setParam(param)
                .fetch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }
}
