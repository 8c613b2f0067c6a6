/*
 * Shows one category's wallpapers as a paged grid. It reads the menu bean and style from its
 * arguments and builds the search parameters from the bean's ids. It then gives those parameters
 * and the presenter to the list view, which calls back on loading, loaded and empty. Style 1 picks
 * a three-column grid with WallpaperMore1VH rows, and any other style picks two columns with
 * WallpaperMoreVH rows. Nothing is requested when the arguments or the menu bean are missing.
 */
package com.normero.imeiping.module.wallpaper.more;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ListWithTitleBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.wallpaper.more.vh.WallpaperMore1VH;
import com.normero.imeiping.module.wallpaper.more.vh.WallpaperMoreVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(contentViewId = R.layout.wallpaper_more_fragment)
public final class WallpaperMoreFragment extends BaseLazyFragment<WallpaperMorePresenter, WallpaperMoreModule> implements WallpaperMoreContract.WallpaperMoreView {

    /**
     * The binding is held in a field so the span lookups below can read the adapter's current item
     * count.
     */
    private ListWithTitleBinding binding;
    private MenuBean menuBean;

    /**
     * The keys "menu_bean" and "style" must match the ones initView reads.
     */
    public static WallpaperMoreFragment newInstance(MenuBean menuBean,int style) {
        WallpaperMoreFragment fragment = new WallpaperMoreFragment();
        Bundle args = new Bundle();
        args.putSerializable("menu_bean", menuBean);
        args.putInt("style", style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initPresenter() {
        // The fragment registers itself as the view, so the presenter can report through showMsg.
        mPresenter.setVM(mContext,this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding dataBinding) {
        binding = (ListWithTitleBinding) dataBinding;
        // Back pops this fragment from the container's stack.
        binding.backBtn.setOnClickListener(view -> pop());
        // With no arguments or no menu bean, only the back button is wired and no list request is
        // made.
        if (getArguments() != null) {
            menuBean = (MenuBean) getArguments().getSerializable("menu_bean");
            if (menuBean != null) {
                HashMap param = Maps.newHashMap();

                String requestKey;
                String requestValue;

                // Example: secondary_id null and id 7 gives {second_type: "7"}. With secondary_id
                // 3 and id 7 the result is {second_type: "3", third_type: "7", queryModel:
                // "WALLPAPER"}.
                if (menuBean.secondary_id == null) {
                    requestKey = "second_type";
                    requestValue = String.valueOf(menuBean.id);
                } else {
                    param.put("second_type", String.valueOf(menuBean.secondary_id));
                    requestKey = "third_type";
                    requestValue = String.valueOf(menuBean.id);
                    param.put("queryModel", "WALLPAPER");
                }
                // The key is chosen above, so the menu id goes under second_type or third_type
                // depending on the branch.
                param.put(requestKey, requestValue);

                binding.titleTV.setText(menuBean.name);
                binding.recyclerView
                        .setOnLoadingDataListener(page -> {
                            // Each page load shows the progress indicator and hides the empty
                            // text, so a loading page never shows both.
                            showWaitProgress();
                            binding.emptyTV.setVisibility(View.GONE);
                        })
                        .setOnLoadedDataListener(page -> {
                            hideWaitProgress();
                            binding.emptyTV.setVisibility(View.GONE);
                        })
                        .setOnEmptyDataListener(page -> {
                            // An empty result stops the progress indicator and shows the empty
                            // text instead.
                            hideWaitProgress();
                            binding.emptyTV.setVisibility(View.VISIBLE);
                        })
                        .setParam(param)
                        .setPresenter(mPresenter);

                // The style comes from the arguments; 0 is the default when the key is missing.
                if (getArguments().getInt("style", 0) == 1) {
                    BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 3);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // the last item spans the whole row
                            if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                                return 3;
                            }
                            return 1;
                        }
                    });

                    binding.recyclerView.setLayoutManager(layoutManager);
                    // fetch is called last, after params, presenter, layout manager and row holder
                    // are set, so the first load uses the full setup.
                    binding.recyclerView.setItemView(WallpaperMore1VH.class).fetch();
                }else{
                    // The two-column branch works the same way, with a row width of 2.
                    BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // the last item spans the whole row
                            if (position == binding.recyclerView.getAdapter().getItemCount() - 1) {
                                return 2;
                            }
                            return 1;
                        }
                    });

                    binding.recyclerView.setLayoutManager(layoutManager);
                    // WallpaperMoreVH rows are used here instead of WallpaperMore1VH.
                    binding.recyclerView.setItemView(WallpaperMoreVH.class).fetch();
                }

            }
        }
    }
}
