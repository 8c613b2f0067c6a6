/*
 * Shows the icon home screen: a banner area, a search button and a tab pager of icon lists. The
 * presenter's replies arrive in showBanners and showMenus. A banner tap either opens a web page
 * directly or asks the presenter to load an icon or an activity. That result comes back through
 * showIconDetail or showActivityInfo, which opens the matching screen. initView stores the binding
 * these callbacks use, so it must run before any reply arrives.
 */
package com.normero.imeiping.module.icon.main;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HomeBannerBinding;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.imeiping.module.home.search.MainSearchActivity;
import com.normero.imeiping.module.icon.main.item.IconMainFragment;
import com.normero.imeiping.module.icon.main.item.IconRankFragment;
import com.normero.imeiping.module.icon.main.item.IconRecommendFragment;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_fragment
)
public final class IconFragment
        extends BaseLazyFragment<IconPresenter, IconModule>
        implements IconContract.View2 {
    /**
     * Set in initView and read by showBanners and showMenus.
     */
    private HomeBannerBinding binding;

    public static IconFragment newInstance() {
        return new IconFragment();
    }

    public IconFragment() {
    }

    public void showActivityInfo(ActBean bean, String source) {
        AppUtils.openActivity(mContext, bean, source);
    }

    @Override
    public void showIconDetail(DetailBean bean, String source) {
        AppUtils.openDetail(mContext, bean, source);
    }

    @Override
    public void showBanners(ArrayList<BannerBean> banners) {
        // A null or empty list hides only the carousel; oneBanner keeps whatever visibility the
        // layout gave it.
        if (banners == null || banners.size() <= 0) {
            binding.banner.setVisibility(View.GONE);
            return;
        }
        int length = banners.size();
        // A single banner uses a plain image view instead of the carousel.
        if (length == 1) {
            binding.oneBanner.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.GONE);
            GlideImageLoader.getInstance().displayNetImage(mContext, banners.get(0).banner_url,
                    R.drawable.placehold_logo, R.drawable.placehold_logo, binding.oneBanner);
            binding.oneBanner.setOnClickListener(v -> {
                // The checks run in order. A WEB redirect opens an H5 page. Otherwise a non-null
                // image_id loads icon detail, and after that a non-null activity_id loads the
                // activity. A banner with none of these does nothing. redirect_to becomes the
                // source handed to the opened screen.
                if ("WEB".equals(banners.get(0).redirect_type)) {
                    H5Activity.start(mContext, banners.get(0).redirect_title, banners.get(0).redirect_url);
                } else if (banners.get(0).image_id != null) {
                    mPresenter.loadIconInfo(banners.get(0).image_id, banners.get(0).redirect_to);
                } else if (banners.get(0).activity_id != null) {
                    mPresenter.loadActivityInfo(banners.get(0).activity_id, banners.get(0).redirect_to);
                }
            });
        } else {
            // For example, 3 banners give a 3-slot url array, and the carousel's click index
            // points back into banners at the same slot.
            String images[] = new String[length];
            for (int i = 0; i < images.length; i++) {
                images[i] = banners.get(i).banner_url;
            }
            binding.oneBanner.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
            // The carousel checks WEB redirect first, then image_id and then activity_id, as the
            // single banner does.
            binding.banner.setImages(images, index -> {
                if ("WEB".equals(banners.get(index).redirect_type)) {
                    H5Activity.start(mContext, banners.get(index).redirect_title, banners.get(index).redirect_url);
                } else if (banners.get(index).image_id != null) {
                    mPresenter.loadIconInfo(banners.get(index).image_id, banners.get(index).redirect_to);
                } else if (banners.get(index).activity_id != null) {
                    mPresenter.loadActivityInfo(banners.get(index).activity_id, banners.get(index).redirect_to);
                }
            });
        }
    }

    @Override
    public void showMenus(ArrayList<MenuBean> list) {
        // Two fixed tabs, recommended icons and then ranking, always come first. Each non-null
        // menu appends a tab after them.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("推荐图标");
        fragments.add(IconRecommendFragment.newInstance());
        titles.add("排行");
        fragments.add(IconRankFragment.newInstance());
        // The adapter is built only when at least one menu arrived. With a null or empty list, the
        // pager is left without an adapter.
        if (list != null && list.size() > 0) {
            for (MenuBean bean : list) {
                if (bean != null) {
                    titles.add(bean.name);
                    Fragment fragment = IconMainFragment.newInstance(bean);
                    if (!fragment.isAdded()) {
                        fragments.add(fragment);
                    }
                }
            }
            TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
            // Keeps every page alive, so switching tabs does not recreate the pages.
            binding.iconPager.setOffscreenPageLimit(fragments.size());
            binding.iconPager.setAdapter(fragmentAdapter);
            binding.tabLayout.setupWithViewPager(binding.iconPager);
            TabFragmentAdapter.setTabMargins(mContext, binding.tabLayout, 10, 10, 50);
        }
    }

    public void initPresenter() {
        // Hands this fragment to the presenter as its view, which routes load results back to the
        // show methods.
        mPresenter.setVM(mContext, this, mModel);
    }

    protected void initView(ViewDataBinding binding) {
        setSwipeBackEnable(false);
        this.binding = (HomeBannerBinding) binding;
        StatusBarUtil.setTransparentForImageViewInFragment(_mActivity, this.binding.searchButton);
        this.binding.searchButton.setOnClickListener(v -> MainSearchActivity.start(mContext));
    }
}
