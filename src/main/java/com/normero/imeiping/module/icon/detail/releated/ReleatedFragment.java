/*
 * Shows icons related to a given item in a three-column grid. initView reads the DetailBean from
 * the arguments and builds the request map from its application_type and id. It then sets up the
 * grid and the list's loading, loaded and empty callbacks, and reFetch starts the first load.
 * Those callbacks toggle the wait dialog and the emptyTV message.
 */
package com.normero.imeiping.module.icon.detail.releated;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.TopBarRecyclerBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.releated.vh.ReleatedVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.releated_fragment)
public final class ReleatedFragment extends BaseFragment<ReleatedPresenterImpl, ReleatedModule> implements ReleatedContract.ReleatedView {

    private TopBarRecyclerBinding binding;

    /**
     * The "detail_bean" key must match the one initView reads.
     */
    public static ReleatedFragment newInstance( DetailBean detailBean ){
        ReleatedFragment fragment = new ReleatedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_bean", detailBean );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public void initPresenter() { mPresenter.setVM(mContext, this, mModel); }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        DetailBean detailBean = (DetailBean) getArguments().getSerializable("detail_bean");
        // A missing bean closes the fragment before anything is bound, so the binding field stays
        // null.
        if( detailBean == null ) { pop(); return; }
        binding = (TopBarRecyclerBinding) dataBinding;
        binding.topBar.titleText.setText( "同功能图标" );
        binding.topBar.backImage.setOnClickListener(view -> pop());

        HashMap<String, String> param = Maps.newHashMap();
        // Both values go through String.valueOf, so a null field would be sent as "null".
        param.put("application_type", String.valueOf( detailBean.application_type ));
        param.put("id", String.valueOf( detailBean.id ) );
        // The 3 here must match the full-row span of 3 returned below.
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 3);
        // the last item (load-more footer) spans the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 10 items, position 9 is the last one and returns 3, so it takes the whole
                // row, while positions 0 to 8 return 1 and sit three to a row.
                return  position == binding.recycler.getAdapter().getItemCount() -1 ? 3 : 1;
            }
        });
        binding.recycler.setLayoutManager(manager);
        // The loading callback shows the wait dialog and hides the empty message. The loaded
        // callback hides both, and the empty callback hides the dialog and shows the message. The
        // presenter and param must be set before reFetch.
        binding.recycler.setItemView( ReleatedVH.class )
                .setOnLoadingDataListener(position -> { showWaitProgress(); binding.emptyTV.setVisibility( View.GONE ); })
                .setOnLoadedDataListener(position -> { hideWaitProgress(); binding.emptyTV.setVisibility( View.GONE ); })
                .setOnEmptyDataListener(position -> { hideWaitProgress(); binding.emptyTV.setVisibility( View.VISIBLE ); })
                .setPresenter( mPresenter ).setParam( param ).reFetch();
    }

}
