/*
 * Shows recommended icons in a three-column grid and forwards picks to the host. newInstance
 * stores a RecomendListener, initPresenter links the presenter to this view and the model, and
 * initView binds the layout, sets the grid and item view, registers the load callbacks and calls
 * fetch for the first page. Progress shows while a page loads, and the empty-text view shows only
 * when the empty callback fires. Select and deselect events from the presenter are passed on to
 * the listener.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerEmptyBinding3;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemContract;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemModule;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemPresenter;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.AddIconRecomendVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.add_icon_recomend_fragment)
public final class AddIconRecomendFragment extends BaseLazyFragment<AddIconItemPresenter, AddIconItemModule> implements AddIconItemContract.AddIconItemView {

    private RecyclerEmptyBinding3 binding;
    /**
     * Assigned by newInstance or setListener; when null, select and deselect events go nowhere.
     */
    private RecomendListener listener;

    public static AddIconRecomendFragment newInstance(RecomendListener listener) {
        AddIconRecomendFragment addIconRecomendFragment = new AddIconRecomendFragment();
        addIconRecomendFragment.setListener(listener);
        return addIconRecomendFragment;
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

    public void setListener(RecomendListener listener) {
        this.listener = listener;
    }


    @Override
    public void initPresenter() {
        // Binds the presenter from the base fragment to this fragment as its view, together with
        // mContext and mModel.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (RecyclerEmptyBinding3) rootView;

        // Only the last adapter position takes all 3 columns; others take one. With 7 items,
        // positions 0 to 5 fill two rows and position 6 spans a whole row.
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The item count is read from the adapter on every call, so the full-width
                // position moves as more pages arrive.
                if (position == binding.recycler.getAdapter().getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });

        binding.recycler.setLayoutManager(layoutManager);

        // Both the loading and loaded callbacks hide the empty text, so it shows only after an
        // empty result; fetch at the end of the chain starts the first request right away.
        binding.recycler
                .setItemView(AddIconRecomendVH.class)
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
     * Host callbacks: onDetailSelected for a pick, onDetailAdded for a deselection reported by the
     * presenter.
     */
    public interface RecomendListener {
        void onDetailSelected(DetailBean detailBean);

        void onDetailAdded(DetailBean detailBean);
    }

}
