/*
 * Shows one wallpaper menu tab as a lazily created fragment: the MenuBean passed to newInstance is
 * read back from the arguments in initView, and its name decides the recycler's layout manager,
 * view holder class, refresh and footer settings. Each branch hands the presenter to the recycler
 * and calls reFetch last, after the layout and item view are set. The binding field is set only in
 * initView, and the span lookups read it whenever the grid lays out.
 */
package com.normero.imeiping.module.wallpaper.main.item;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RecyclerBinding2;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.wallpaper.main.item.vh.WallpaperItemMoreVH;
import com.normero.imeiping.module.wallpaper.main.item.vh.WallpaperRecommendVH;
import com.normero.imeiping.module.wallpaper.main.item.vh.WallpaperSortOneVH;
import com.normero.imeiping.module.wallpaper.main.item.vh.WallpaperSortThirdVH;
import com.normero.imeiping.module.wallpaper.main.item.vh.WallpaperSortTwoVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;

@ActivityFragmentInject(contentViewId = R.layout.wallpaper_item_fragment)
public final class WallpaperItemFragment extends BaseLazyFragment<WallpaperItemPresenter, WallpaperItemModule>
        implements WallpaperItemContract.WallpaperItemView {
    /**
     * Set once in initView; the span lookups read it at layout time, so they rely on initView
     * having run first.
     */
    private  RecyclerBinding2 binding;
    private MenuBean menuBean;
    public static WallpaperItemFragment newInstance(MenuBean menuBean){
        WallpaperItemFragment  fragment = new WallpaperItemFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in initView, and MenuBean must be Serializable for
        // putSerializable to accept it.
        args.putSerializable("ARG_MENU_BEAN", menuBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Unlike the hosting activity, the fragment passes itself as the view, with mContext as
        // the context.
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        setSwipeBackEnable(false);
        this.binding = (RecyclerBinding2) viewBinding;
        // A fragment made by the no-argument newInstance has no arguments, so no list is
        // configured; a bundle without a bean is skipped the same way.
        if(getArguments() != null){
            menuBean = (MenuBean) getArguments().getSerializable("ARG_MENU_BEAN");
            if(menuBean != null) {
             setupItemView(menuBean);
            }
        }
    }




    // Picks the list layout by menu name; the last (footer) item spans the whole row in two-column grids
    private void setupItemView(MenuBean menuBean) {
        // Each name is compared with equals on the literal, so a null name matches no branch and
        // ends in the final else.
        if ("推荐".equals(menuBean.name)) {
            BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Footer span: with 11 adapter items, position 10 equals 11 - 1 and takes both
                    // columns, while positions 0 to 9 take one column each, two per row.
                    return position == binding.recyclerView.getAdapter().getItemCount() - 1 ? 2 : 1;
                }
            });
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == binding.recyclerView.getAdapter().getItemCount() - 1 ? 2 : 1;
                }
            });
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setItemView(WallpaperRecommendVH.class).setPresenter(mPresenter).reFetch();
        } else if ("分类".equals(menuBean.name)) {
            BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
            binding.recyclerView.setLayoutManager(layoutManager);
            // Category lists neither refresh nor show a footer, so no span lookup is set and every
            // cell takes one of the two columns.
            binding.recyclerView.setIsRefreshable(false);
            binding.recyclerView.setItemView(WallpaperSortOneVH.class).setFooterView(null).setPresenter(mPresenter).reFetch();
        } else if("锁屏".equals(menuBean.name)) {
            BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == binding.recyclerView.getAdapter().getItemCount() - 1 ? 2 : 1;
                }
            });
            binding.recyclerView.setLayoutManager(layoutManager);
            // The only branch that hands a param to the recycler: the menu's id.
            binding.recyclerView.setItemView(WallpaperItemMoreVH.class).setParam(menuBean.id).setPresenter(mPresenter).reFetch();
        } else if("专题".equals(menuBean.name)) {
            // No layout manager is set here, so this list keeps whatever layout manager the
            // recycler already has.
            binding.recyclerView.setItemView(WallpaperSortTwoVH.class).setPresenter(mPresenter).reFetch();
        } else {
            // Any other name, a null one included, gets the two-column third-level category list
            // without refresh or footer.
            BaseGridLayoutManager layoutManager = new BaseGridLayoutManager(mContext, 2);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setIsRefreshable(false);
            binding.recyclerView.setItemView(WallpaperSortThirdVH.class).setFooterView(null).setPresenter(mPresenter).reFetch();
        }
    }

    /**
     * Creates a fragment without arguments; initView then leaves the recycler unconfigured.
     */
    public static WallpaperItemFragment newInstance () {
        return new WallpaperItemFragment();
    }
}
