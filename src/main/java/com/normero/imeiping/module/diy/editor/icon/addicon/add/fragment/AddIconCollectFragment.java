/*
 * Shows the user's collected icons in a three-column grid and passes picks on to the host screen.
 * newInstance stores a CollectListener, initPresenter binds the presenter to this view and the
 * model, and initView sets up the grid, the item view and the load callbacks and then calls fetch
 * to start the first load. While data loads, a progress indicator shows; the empty-text view
 * appears only when the empty callback fires. Select and deselect events coming back from the
 * presenter go to the listener.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerEmptyBinding2;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemContract;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemModule;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemPresenter;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.AddIconCollectVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.add_icon_collect_fragment)
public final class AddIconCollectFragment extends BaseLazyFragment<AddIconItemPresenter, AddIconItemModule> implements AddIconItemContract.AddIconItemView {

    /**
     * Set only through newInstance or setListener; while it is null, select and deselect events
     * are dropped.
     */
    private CollectListener listener;
    private RecyclerEmptyBinding2 binding;

    public static AddIconCollectFragment newInstance(CollectListener listener) {
        AddIconCollectFragment addIconCollectFragment = new AddIconCollectFragment();
        addIconCollectFragment.setListener(listener);
        return addIconCollectFragment;
    }

    @Override
    public void onIconSelected(DetailBean bean) {
        if (listener != null) {
            listener.onDetailSelected(bean);
        }
    }

    @Override
    public void onHotKeySearch(String slug) {

    }

    @Override
    public void onIconDeselected(DetailBean bean) {
        if (listener != null) {
            listener.onDetailAdded(bean);
        }
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initPresenter() {
        // mPresenter, mContext and mModel come from the base fragment; this links the presenter to
        // this fragment as its view.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (RecyclerEmptyBinding2) rootView;

        // The last adapter position spans all 3 columns and every other item takes one cell. With
        // 10 items, positions 0 to 8 fill three rows of three and position 9 gets a full row of
        // its own.
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getAdapter is read on each call, so the lookup follows the current item count as
                // pages are added.
                if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);

        // Loading and loaded both hide the empty text, so it is visible only after an empty
        // result; the chain ends with fetch, which starts the first request as soon as the view is
        // built.
        binding.recyclerView
                .setItemView(AddIconCollectVH.class)
                .setOnLoadingDataListener(arg -> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(arg -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener(arg -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter)
                .fetch();
    }

    /**
     * Callbacks for the host: onDetailSelected on a pick, onDetailAdded when the presenter reports
     * a deselection.
     */
    public interface CollectListener {
        void onDetailSelected(DetailBean detailBean);

        void onDetailAdded(DetailBean detailBean);

    }

}
