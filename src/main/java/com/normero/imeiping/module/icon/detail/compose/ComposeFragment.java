/*
 * Shows an icon's related compositions in a three-column grid fed by a paging recycler view. The
 * icon record arrives in the fragment arguments; without it, the fragment pops itself. The
 * recycler view gets the presenter and the icon id as its request parameter, and its loading,
 * loaded and empty callbacks toggle the progress indicator and the empty-state text.
 */
package com.normero.imeiping.module.icon.detail.compose;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListPageBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.compose.vh.ComposeVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.compose_fragment)
public final class ComposeFragment extends BaseFragment<ComposePresenter,ComposeModule> implements ComposeContract.ComposeView {
    private ListPageBinding binding;
    /**
     * Stores the bean in the arguments under detail_bean, the key that initView reads.
     */
    public static ComposeFragment newInstance(DetailBean bean){
        ComposeFragment fragment =  new ComposeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_bean",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        ((ComposePresenter)mPresenter).setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        DetailBean bean = (DetailBean) getArguments().getSerializable("detail_bean");
        // A missing record closes the screen before any view setup, leaving binding unset.
        if(bean == null ){
            pop();
            return;
        }
        this.binding = (ListPageBinding) binding;

        this.binding.topBar.titleText.setText("搭配的组合");
        this.binding.topBar.backButton.setOnClickListener((v)->pop());

        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext,3);
        // 最后一项占满整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The count is read on every call, so the full-width span follows the adapter's
                // current size: with 7 items, positions 0 to 5 fill two rows of three and position
                // 6 takes all 3 spans.
                if(i == ComposeFragment.this.binding.recyclerView.getAdapter().getItemCount() - 1){
                    return 3;
                }
                return 1;
            }
        });
        this.binding.recyclerView.setLayoutManager(layoutManager);
        // reFetch comes last, so the first load starts only once the item type, listeners,
        // presenter and id are set.
        this.binding.recyclerView.setItemView(ComposeVH.class).setOnLoadingDataListener(m->{
            showWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnLoadedDataListener(m->{
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnEmptyDataListener(m->{
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.VISIBLE);
        }).setPresenter(mPresenter).setParam(String.valueOf(bean.id)).reFetch();
    }
}
