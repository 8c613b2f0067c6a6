/*
 * Lets the user search for icons. It first shows hot keywords loaded through the presenter and
 * switches to a result grid once a key is entered. Typing and tapping a hot key both lead to
 * search, which hands the key to the result list as its parameter and reloads it; clearing the
 * text brings the hot-key layout back and empties the results. Select and deselect events from the
 * result grid go to the SearchListener, just as in the other add-icon lists.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SearchActivityBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemContract;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemModule;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemPresenter;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.AddIconSearchHotKeyVH;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.AddIconSearchVH;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.add_icon_item_fragment)
public final class AddIconSearchFragment extends BaseLazyFragment<AddIconItemPresenter, AddIconItemModule> implements AddIconItemContract.AddIconItemView {

    private SearchActivityBinding binding;
    /**
     * Set by newInstance or setListener; while it is null, icon events are ignored.
     */
    private SearchListener listener;

    public static AddIconSearchFragment newInstance(SearchListener listener) {
        AddIconSearchFragment adapter = new AddIconSearchFragment();
        adapter.setListener(listener);
        return adapter;
    }

    /**
     * A null or empty key does nothing, so the layouts and results stay as they are. Otherwise the
     * key becomes the list parameter, reFetch reloads the list, and the result layout replaces the
     * hot-key layout.
     */
    private void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            binding.recycler.setParam(key).reFetch();
            binding.listLayout.setVisibility(View.VISIBLE);
            binding.hotLayout.setVisibility(View.GONE);
        }
    }

    private void showHotKeys(ArrayList<HotKeyBean> hotKeys) {
        // With a null or empty list, hotRecycler is left unconfigured. Otherwise the hot keys get
        // a plain 3-column grid with no footer and are shown at once through replaceData, without
        // paging.
        if (hotKeys != null && !hotKeys.isEmpty()) {
            //热门搜索关键词
            BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
            binding.hotRecycler.setLayoutManager(layoutManager);
            binding.hotRecycler.setItemView(AddIconSearchHotKeyVH.class)
                    .setFooterView(null)
                    .setPresenter(mPresenter)
                    .replaceData(hotKeys);
        }
    }


    @Override
    public void onIconSelected(DetailBean detailBean) {
        if (listener != null) {
            listener.onDetailSelected(detailBean);
        }
    }

    @Override
    public void onHotKeySearch(String key) {
        if (!TextUtils.isEmpty(key)) {
           binding.searchInput.setText(key);
        }
        search(key);
    }

    @Override
    public void onIconDeselected(DetailBean detailBean) {
        if (listener != null) {
            listener.onDetailAdded(detailBean);
        }
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void initPresenter() {
        // Links the presenter from the base fragment to this fragment as its view and to mModel.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        // binding is assigned before the hot-key request, so showHotKeys can use it when the
        // callback arrives.
        binding = (SearchActivityBinding) rootView;

        //获取热门搜索关键词
        mPresenter.loadHotKeyList(m -> showHotKeys(m));

        // Start with the search bar showing and the results hidden; hotLayout keeps the visibility
        // set in the layout file.
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.GONE);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change with non-empty text searches at once, so typing "abc" one letter at
                // a time searches for "a", then "ab", then "abc".
                if (!TextUtils.isEmpty(s)) {
                    search(s.toString());
                } else {
                    // Empty text returns to the hot keys and clears the results with
                    // replaceData(null), so old matches are gone before the next key.
                    binding.hotLayout.setVisibility(View.VISIBLE);
                    binding.listLayout.setVisibility(View.GONE);
                    binding.recycler.replaceData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setText(null) fires the watcher's empty branch, which already swaps the layouts and
        // clears the data; the two lines after it set the same visibility again.
        binding.searchClear.setOnClickListener(v -> {
            binding.searchInput.setText(null);
            binding.listLayout.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.VISIBLE);
        });

        // The last adapter position fills all 3 columns and every other result takes one cell;
        // with 4 results, positions 0 to 2 fill one row and position 3 gets a row of its own.
        BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == binding.recycler.getAdapter().getItemCount() - 1) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recycler.setLayoutManager(layoutManager);

        // This chain does not call fetch, so nothing loads until search supplies a non-empty key.
        binding.recycler
                .setItemView(AddIconSearchVH.class)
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
                .setPresenter(mPresenter);
    }

    /**
     * Host callbacks, the same pair as in the collected and recommended lists: a pick and a
     * reported deselection.
     */
    public interface SearchListener {
        void onDetailSelected(DetailBean detailBean);

        void onDetailAdded(DetailBean detailBean);
    }
}
