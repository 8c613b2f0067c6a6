/*
 * Renders the DIY home page. initView hooks up the search and edit buttons and builds two tabs.
 * The presenter's banner load calls back showBanners, which shows either one static image or a
 * carousel. A banner tap opens a web page or asks the presenter to fetch an image detail or an
 * activity; the result returns through showIcon or showActivity and is opened by AppUtils. Editing
 * needs a stored login ticket; without one the user is sent to log in first, and the editor opens
 * only on success.
 */
package com.normero.imeiping.module.diy.main;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HomeBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.DiyEditorActivity;
import com.normero.imeiping.module.diy.main.item.DiyDownloadFragment;
import com.normero.imeiping.module.diy.main.item.DiyLatestFragment;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.imeiping.module.home.search.MainSearchActivity;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.diy_fragment)
public final class DiyFragment extends BaseLazyFragment<DiyPresenterImpl, DiyModule> implements DiyContract.DiyView {

    /**
     * Set in initView; showBanners and initTabs dereference it, so neither may run before
     * initView.
     */
    private HomeBinding binding;

    public static DiyFragment newInstance() {
        return new DiyFragment();
    }

    @Override
    public void showActivity(ActBean activityInfo, String validUrl) {
        AppUtils.openActivity(mContext, activityInfo, validUrl);
    }

    @Override
    public void showIcon(DetailBean iconInfo, String validUrl) {
        AppUtils.openDetail(mContext, iconInfo, validUrl);
    }

    @Override
    public void showBanners(ArrayList<BannerBean> bannerBeanList) {
        // A null or empty list only hides the carousel view.
        if (bannerBeanList != null && bannerBeanList.size() > 0) {
            int size = bannerBeanList.size();
            // With exactly one banner, the single image view replaces the carousel, and its image
            // is loaded with placehold_logo passed for both fallback drawables.
            if (size == 1) {
                binding.oneBanner.setVisibility(View.VISIBLE);
                binding.banner.setVisibility(View.GONE);
                GlideImageLoader.getInstance().displayNetImage(mContext, bannerBeanList.get(0).banner_url, R.drawable.placehold_logo, R.drawable.placehold_logo, binding.oneBanner);
                binding.oneBanner.setOnClickListener(view -> {

                    if (bannerBeanList.get(0) == null) {
                        return;
                    }
                    // Redirect priority: a redirect_type of "WEB" opens redirect_url in
                    // H5Activity. Otherwise a non-null image_id wins over activity_id, and if both
                    // are null the tap does nothing. redirect_to travels with the request and
                    // comes back as validUrl in showIcon or showActivity.
                    if ("WEB".equals(bannerBeanList.get(0).redirect_type)) {
                        H5Activity.start(mContext, bannerBeanList.get(0).redirect_title, bannerBeanList.get(0).redirect_url);
                    } else {
                        if (bannerBeanList.get(0).image_id != null) {
                            mPresenter.loadIcon(bannerBeanList.get(0).image_id,bannerBeanList.get(0).redirect_to);
                        } else if (bannerBeanList.get(0).activity_id != null) {
                            mPresenter.loadActivity(bannerBeanList.get(0).activity_id,bannerBeanList.get(0).redirect_to);
                        }

                    }
                });
            } else {
                // Collects each banner_url in list order, so the index the carousel hands to the
                // click callback is used directly to look the banner back up in bannerBeanList.
                String[] urls = new String[size];
                for (int i = 0; i < size; i++) {
                    urls[i] = bannerBeanList.get(i).banner_url;
                }
                binding.oneBanner.setVisibility(View.GONE);
                binding.banner.setVisibility(View.VISIBLE);
                binding.banner.setImages(urls, index -> {
                    // Same redirect priority as the single-banner case: WEB first, then image_id,
                    // then activity_id.
                    if ("WEB".equals(bannerBeanList.get(index).redirect_type)) {
                        H5Activity.start(mContext, bannerBeanList.get(index).redirect_title, bannerBeanList.get(index).redirect_url);
                    } else if (bannerBeanList.get(index).image_id != null) {
                        mPresenter.loadIcon(bannerBeanList.get(index).image_id,bannerBeanList.get(index).redirect_to);
                    } else if (bannerBeanList.get(index).activity_id != null) {
                        mPresenter.loadActivity(bannerBeanList.get(index).activity_id,bannerBeanList.get(index).redirect_to);
                    }
                });
            }

        } else {
            binding.banner.setVisibility(View.GONE);
        }

    }

    /**
     * Builds two tabs, DiyLatestFragment and DiyDownloadFragment, with titles from string
     * resources. The offscreen limit equals the page count (2), so both pages stay alive once they
     * are created.
     */
    public void initTabs() {

        List<Fragment> fmlist = new ArrayList<>();
        List<String> titlelist = new ArrayList<>();
        titlelist.add(getString(R.string.diy_menu_new));
        fmlist.add(DiyLatestFragment.newInstance());
        titlelist.add(getString(R.string.diy_menu_hot));
        fmlist.add(DiyDownloadFragment.newInstance());
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), fmlist, titlelist);
        binding.iconViewPager.setOffscreenPageLimit(fmlist.size());
        binding.iconViewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.iconViewPager);
        TabFragmentAdapter.setTabMargins(mContext, binding.tabLayout, 10, 10, 50);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        setSwipeBackEnable(false);
        binding = (HomeBinding) viewDataBinding;
        StatusBarUtil.setTransparentForImageViewInFragment(_mActivity, binding.searchButton);
        binding.searchButton.setOnClickListener(view -> {
            MainSearchActivity.start(mContext);
        });

        binding.editDiyButton.setOnClickListener(view -> {

            // A missing TicketBean or an empty ticket string counts as logged out; the login
            // prompt then runs, and the editor starts only if onLoginStatus reports success.
            TicketBean mTicket = TicketBean.getInstance(mContext);
            if (mTicket == null || TextUtils.isEmpty(mTicket.ticket)) {
                AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                    @Override
                    public void onLoginStatus(boolean status, String errorMessage) {
                        if (status) {
                            DiyEditorActivity.start(mContext);
                        }
                    }
                });
                // Returns so the editor is not started before login finishes; the listener above
                // starts it later.
                return;
            }
            DiyEditorActivity.start(mContext);
        });
        initTabs();

    }
}
