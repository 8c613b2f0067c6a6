/*
 * Shows the popular DIY combination list in a three-column grid. initView wires the top bar's back
 * button and title, builds the query map, and hands it with HomeMoreDiyVH to the recycler view,
 * whose reFetch starts the load. showMsg reports messages as short toasts, and the presenter gets
 * this fragment as its MineContract.MineView.
 */
package com.normero.imeiping.module.home.more.diy;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IncludedRecyclerBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;

import java.util.HashMap;

/**
 * @Description :
 * 人气DIY组合列表界面。
 */
@ActivityFragmentInject(contentViewId = R.layout.home_more_diy_fragment)
public class HomeMoreDiyFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {

    /**
     * 绑定模型
     */
    private IncludedRecyclerBinding binding;

    public static HomeMoreDiyFragment newInstance() {
        return new HomeMoreDiyFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        this.binding = (IncludedRecyclerBinding) dataBinding;
        binding.topBarBinding.back.setOnClickListener(view -> pop());
        binding.topBarBinding.title.setText("人气DIY组合");

        // Only the filter keys primary_type, queryModel and queryBy are set here; page and size
        // are not part of this map.
        HashMap paramMap = Maps.newHashMap();
        //请求参数
        paramMap.put("primary_type", String.valueOf(3));
        paramMap.put("queryModel", "DIY");
        paramMap.put("queryBy", "byDownload");

        BaseGridLayoutManager baseGridLayoutManager = new BaseGridLayoutManager(mContext,3);
        // Each item takes 1 of the 3 columns except the last, which takes all 3 unless it is the
        // only item. With 7 items, positions 0 to 5 fill two rows and position 6 fills a row
        // alone; with one item, position 0 keeps span 1.
        baseGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //最后一项占满一行
                if(position > 0 && position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });
        //此处显示为3列。
        binding.recyclerView.setLayoutManager(baseGridLayoutManager);
        binding.recyclerView.setItemView(HomeMoreDiyVH.class).setParam(paramMap).reFetch();

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
