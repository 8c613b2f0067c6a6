/*
 * Runs the search tab of the add-wallpaper screen. A hot-key grid shows while the search box is
 * empty, and a three-column grid of AddWallpaperSeachVH results shows while it holds text.
 * initView asks the presenter for hot keys, which come back through showHotKeys. Results load only
 * when the text watcher passes the typed text to the list as its parameter and refetches.
 * showMessage writes text into the box, which drives the same watcher. A tapped result goes
 * through the presenter to showDetail, which returns the bean to the host activity and pops this
 * fragment.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.paper;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SearchListBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.bean.AddWallpaperLocalBean;
import com.normero.imeiping.module.diy.editor.vh.WallpaperHotKeyVH;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemContract;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemModule;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main.AddWallpaperItemPresenter;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.add_wallpaper_search_fragment)
public final class AddWallpaperSearchFragment extends BaseLazyFragment<AddWallpaperItemPresenter, AddWallpaperItemModule> implements AddWallpaperItemContract.AddWallpaperItemView {

    public static AddWallpaperSearchFragment newInstance() {
        return new AddWallpaperSearchFragment();
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext,this, mModel);
    }
    private SearchListBinding binding;

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (SearchListBinding) rootView;
        // The hot keys come back through showHotKeys, which uses binding, so binding is assigned
        // before this call.
        mPresenter.loadHotKeys();
        // The search layout starts visible and the result list hidden, until text is typed.
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.listLayout.setVisibility(View.GONE);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty change replaces the list parameter with the full text and
                // refetches. Typing "sea" one letter at a time refetches three times, for "s",
                // "se" and "sea".
                if(!TextUtils.isEmpty(charSequence)){
                    binding.hotLayout.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.VISIBLE);
                    String text = charSequence.toString();
                    binding.recycler.setParam(text).reFetch();
                }else{
                    // Empty text switches back to the hot keys and clears the results through
                    // replaceData(null).
                    binding.hotLayout.setVisibility(View.VISIBLE);
                    binding.listLayout.setVisibility(View.GONE);
                    binding.recycler.replaceData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Setting null text fires the watcher's empty branch, which also clears the results. The
        // two visibility calls set the same state again.
        binding.searchCleanBtn.setOnClickListener(v -> {
            binding.searchEdit.setText(null);
            binding.listLayout.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.VISIBLE);
        });
        // 让列表项占满一行
        BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext, 3);
        // The i > 0 check keeps a lone entry at span 1. With one item, position 0 is the last but
        // still takes one column; with four items, position 3 spans all three.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 当是最后一个Item时，就独占一行
                if (i > 0 && i == binding.recycler.getAdapter().getItemCount()-1) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recycler.setLayoutManager(gridLayoutManager);
        // Nothing is fetched here, so the result list stays empty until the watcher calls reFetch.
        // The same loading, loaded and empty listeners as on the other tabs drive the wait dialog
        // and the empty text.
        binding.recycler.setItemView(AddWallpaperSeachVH.class)
                .setOnLoadingDataListener(len -> {
                    showWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnLoadedDataListener(len -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.GONE);
                })
                .setOnEmptyDataListener(len -> {
                    hideWaitProgress();
                    binding.emptyText.setVisibility(View.VISIBLE);
                })
                .setPresenter(mPresenter);
    }

    @Override
    public void showHotKeys(ArrayList<HotKeyBean> list) {
        // A null or empty hot-key list leaves the hot grid untouched. A non-empty list replaces
        // its data in a plain three-column grid with no footer and no span lookup.
        if(list != null && !list.isEmpty()){
            BaseGridLayoutManager gridLayoutManager = new BaseGridLayoutManager(mContext,3);
            binding.hotRecycler.setLayoutManager(gridLayoutManager);
            binding.hotRecycler.setItemView(WallpaperHotKeyVH.class)
                    .setFooterView(null)
                    .setPresenter(mPresenter)
                    .replaceData(list);
        }
    }

    @Override
    public void showLocalWallpapers(ArrayList<AddWallpaperLocalBean> list) {

    }

    @Override
    public void showMessage(String message) {
        // Non-empty text is put into the search box, which fires onTextChanged and so a refetch
        // for that text. Empty messages are ignored.
        if(!TextUtils.isEmpty(message)) {
            binding.searchEdit.setText(message);
        }
    }

    @Override
    public void showDetail(DetailBean bean) {
        Intent data =new Intent();
        data.putExtra("wallpaper_bean",bean);
        // Result code 1 carries the bean under "wallpaper_bean" to the host activity, and then
        // pop() is called.
        getActivity().setResult(1,data);
        pop();
    }
}
