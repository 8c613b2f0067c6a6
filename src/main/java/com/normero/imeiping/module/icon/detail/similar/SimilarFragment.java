/*
 * Shows the icons similar to one DetailBean in a three-column grid. newInstance stores the bean in
 * the arguments, and initView reads it back and sets up the title bar. initView then wires the
 * list with SimilarVH cells, the presenter and the bean's id before fetching. The loading, loaded
 * and empty callbacks toggle the wait progress and the empty text.
 */
package com.normero.imeiping.module.icon.detail.similar;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.EmptyListBinding3;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.similar.vh.SimilarVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.similar_fragment)
public final class SimilarFragment extends BaseFragment<SimilarPresenter, SimilarModule> implements SimilarContract.SimilarView {

    private EmptyListBinding3 binding;

    public static SimilarFragment newInstance(DetailBean bean) {
        SimilarFragment fragment = new SimilarFragment();
        Bundle b= new Bundle();
        // Fragment arguments survive recreation, so the bean is kept there. initView reads it back
        // under the same key.
        b.putSerializable("detail_bean", bean);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(final ViewDataBinding viewDataBinding) {
        DetailBean detailBean = (DetailBean)getArguments().getSerializable("detail_bean");
        // Without a bean there is no id to query, so the fragment pops itself instead of building
        // the grid.
        if(detailBean == null){
            pop();
            return;
        }
        binding = (EmptyListBinding3)viewDataBinding;
        binding.topBar.titleText.setText("相似的图标");
        binding.topBar.backButton.setOnClickListener(view -> pop());
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        // the last item (footer) spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 10 icons plus the footer, getItemCount is 11. Position 10 then gets span 3,
                // and positions 0 to 9 get span 1 each, three to a row.
                if(position == binding.recyclerView.getAdapter().getItemCount()-1){
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemView(SimilarVH.class)
                .setOnLoadingDataListener(i -> {
                    showWaitProgress();
                    binding.emptyTV.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(i -> {
                    hideWaitProgress();
                    binding.emptyTV.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener(i -> {
                    // The empty text appears only after an empty result; the loading and loaded
                    // callbacks both keep it hidden.
                    hideWaitProgress();
                    binding.emptyTV.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter)
                .setParam(detailBean.id)
                .reFetch();
    }
}
