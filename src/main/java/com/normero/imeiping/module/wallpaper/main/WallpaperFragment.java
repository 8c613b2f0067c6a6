/*
 * Renders the wallpaper home page: a search button, a banner area, and a tab strip over a
 * ViewPager with one page per menu entry. The presenter calls showBanners and showMenus with
 * server data. A banner tap either opens a web page directly or asks the presenter to fetch an
 * image detail or an activity. Those results come back through showDetail and showActivity and are
 * passed to AppUtils. The binding is set in initView, so the show methods depend on initView
 * having run before any presenter callback.
 */
package com.normero.imeiping.module.wallpaper.main;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HomeBinding2;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.imeiping.module.home.search.MainSearchActivity;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.main.item.WallpaperItemFragment;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.wallpaper_fragment
)
public final class WallpaperFragment extends BaseLazyFragment<WallpaperPresenterImpl, WallpaperModule> implements WallpaperContract.WallpaperView {
    /**
     * Set in initView and read by every show method.
     */
    private HomeBinding2 binding;

    public static WallpaperFragment newInstance() {
        return new WallpaperFragment();
    }

    @Override
    public void showActivity(ActBean activityBean,String redirectTo) {
        AppUtils.openActivity(mContext,activityBean,redirectTo);
    }

    @Override
    public void showDetail(DetailBean detailBean,String redirectTo) {
        AppUtils.openDetail(mContext,detailBean,redirectTo);
    }

    @Override
    public void showBanners(ArrayList<BannerBean> list) {
        // A null or empty list hides only the carousel; the single-image view keeps whatever
        // visibility it already had.
        if (list != null && list.size() > 0) {
            int size = list.size();
            // Exactly one banner is shown as a plain image, and the carousel is hidden.
            if (size == 1) {
                binding.oneBannerIV.setVisibility(View.VISIBLE);
                binding.bannerView.setVisibility(View.GONE);
                GlideImageLoader.getInstance().displayNetImage(mContext, list.get(0).banner_url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.oneBannerIV);
                binding.oneBannerIV.setOnClickListener((view) -> {
                    // Tap routing: a WEB redirect type opens the H5 page with the banner's title
                    // and URL. Otherwise image_id takes precedence over activity_id, and a banner
                    // with neither does nothing.
                    if("WEB".equals(list.get(0).redirect_type)){
                        H5Activity.start(mContext,list.get(0).redirect_title,list.get(0).redirect_url);
                    }else{
                        if (list.get(0).image_id != null) {
                            mPresenter.loadIconInfo(list.get(0).image_id, list.get(0).redirect_to);
                        } else if(list.get(0).activity_id != null) {
                            mPresenter.loadActivityInfo(list.get(0).activity_id, list.get(0).redirect_to);
                        }
                    }

                });
            } else {
                // With two or more banners, the URLs are copied in list order, so the position the
                // carousel reports on a tap indexes the same list entry.
                String[] bannerImages = new String[size];
                for (int i = 0; i < size; i++) {
                    bannerImages[i] = list.get(i).banner_url;
                }
                binding.oneBannerIV.setVisibility(View.GONE);
                binding.bannerView.setVisibility(View.VISIBLE);
                binding.bannerView.setImages(bannerImages, (position) -> {
                    // Same routing as the single-banner tap, applied to the tapped position.
                    if ("WEB".equals(list.get(position).redirect_type)) {
                        H5Activity.start(mContext, list.get(position).redirect_title, list.get(position).redirect_url);
                    } else if (list.get(position).image_id != null) {
                        mPresenter.loadIconInfo(list.get(position).image_id, list.get(position).redirect_to);
                    } else if(list.get(position).activity_id != null) {
                        mPresenter.loadActivityInfo(list.get(position).activity_id, list.get(position).redirect_to);
                    }
                });
            }
        } else {
            // The single-image view is left untouched here.
            binding.bannerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMenus(ArrayList<MenuBean> list) {
        // Builds one title and one page fragment per MenuBean, in the order the presenter
        // supplies. That order starts with the two local entries the presenter inserts.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // With a null or empty list nothing is set up, and the pager stays without an adapter.
        if (list != null && list.size() > 0) {
            for (MenuBean menuBean : list) {
                titles.add(menuBean.name);
                WallpaperItemFragment fragment = WallpaperItemFragment.newInstance(menuBean);
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                }
            }

            TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
            // The limit equals the page count, so every page stays alive once created. For
            // example, with 5 tabs a limit of 5 covers all pages from any position.
            binding.wallpaperVP.setOffscreenPageLimit(fragments.size());
            binding.wallpaperVP.setAdapter(pagerAdapter);
            // The tab labels come from the adapter's titles.
            binding.tabLayout.setupWithViewPager(binding.wallpaperVP);
            TabFragmentAdapter.setTabMargins(mContext, binding.tabLayout, 10, 10, 50);
        }
    }

    @Override
    public void initPresenter() {
        // Unlike the activity, the fragment registers itself as the view, so the presenter's
        // results reach these show methods.
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        // Swipe-back is turned off on this root page.
        setSwipeBackEnable(false);
        this.binding = (HomeBinding2) binding;
        // Applies the same transparent-status-bar adjustment the activity uses, here to the search
        // button.
        StatusBarUtil.setTransparentForImageViewInFragment(_mActivity, this.binding.searchBtn);
        this.binding.searchBtn.setOnClickListener((view)->MainSearchActivity.start(mContext));
    }
}
