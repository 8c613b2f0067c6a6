/*
 * Shows the fans list under a top bar titled 粉丝. initView wires the recycler with FansListVH rows
 * and attaches the presenter, then starts the first fetch. Its listeners switch the wait indicator
 * and the empty text as loading starts, data arrives or the list comes back empty. Because the
 * fragment passes itself to setVM as the view, presenter messages from row actions appear here as
 * short toasts.
 */
package com.normero.imeiping.module.mine.tab.fans;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerListTopBarBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.mine.tab.MineContract;
import com.normero.imeiping.module.mine.tab.MineModule;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.setting_likelist_fragment
)
public class FansListFragment extends BaseLazyFragment<MinePresenter, MineModule> implements MineContract.MineView {
    /**
     * Holds the binding cast in initView; the views set up there are reached through it.
     */
    private RecyclerListTopBarBinding binding;

    public static FansListFragment newInstance() {
        FansListFragment fragment = new FansListFragment();
        Bundle arguments = new Bundle();
        // The arguments Bundle is empty; newInstance takes no parameters.
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 初始化控制器
     */
    @Override
    protected void initPresenter() {
        // Passing this as the view lets the presenter call showMsg and the wait-progress methods
        // on this fragment.
        mPresenter.setVM(mContext, this, mModel);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(ViewDataBinding binding) {
        // The cast requires the layout's binding to be a RecyclerListTopBarBinding; any other type
        // throws ClassCastException.
        this.binding = (RecyclerListTopBarBinding) binding;

        this.binding.topBar.titleText.setText("粉丝");
        this.binding.topBar.backButton.setOnClickListener(v -> pop());
        // Loading shows the indicator and hides the empty text; loaded data hides both; an empty
        // result hides the indicator and shows the empty text.
        this.binding.listRecycler.setItemView(FansListVH.class).setOnLoadingDataListener(total -> {
            showWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnLoadedDataListener(total -> {
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.GONE);
        }).setOnEmptyDataListener(total -> {
            hideWaitProgress();
            this.binding.emptyText.setVisibility(View.VISIBLE);
        }).setPresenter(mPresenter).reFetch();
    }


    @Override
    public void showMsg(String msg) {
        // Every presenter message, success or failure, appears as a short toast.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
