/*
 * Renders the home screen from the results the presenter pushes back through the HomeContract view
 * methods. initView binds the layout, creates the inflater, and starts two loads, cached first and
 * then fresh, so each show method can run twice and must replace what it drew before. Banner and
 * advert data switch between a single image and a carousel, and each recommendation group becomes
 * an inflated section holding a horizontal list or a grid whose rows share this fragment's
 * presenter. Taps either open a web page or ask the presenter for detail, which comes back through
 * showIconInfo or showActivityInfo.
 */
package com.normero.imeiping.module.home.main;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.HomeFragmentBinding;
import com.normero.imeiping.module.activity.ActivityBean;
import com.normero.imeiping.module.activity.ActivityVH;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.h5.H5Activity;
import com.normero.imeiping.module.home.bean.AdInfoBean;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.more.HomeMoreActivity;
import com.normero.imeiping.module.home.more.author.HomeMoreUserActivity;
import com.normero.imeiping.module.home.more.diy.HomeMoreDiyActivity;
import com.normero.imeiping.module.home.search.MainSearchActivity;
import com.normero.imeiping.module.home.vh.AuthorRecommendVH;
import com.normero.imeiping.module.home.vh.DiyRecommendVH;
import com.normero.imeiping.module.home.vh.IconRecommendVH;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.normero.mvp.lib.base.listview.XRecyclerView;

import java.util.ArrayList;

@ActivityFragmentInject(contentViewId = R.layout.home_fragment)
public final class HomeFragment extends BaseLazyFragment<HomePresenter, HomeModule> implements HomeContract.HomeView {

    /**
     * Set in initView before any load starts; every show method writes through it, so none of them
     * may run earlier.
     */
    private HomeFragmentBinding binding;
    /**
     * Created in initView from mContext and used by every build method; sections are inflated with
     * a null parent and attached by the caller.
     */
    private LayoutInflater inflater;

    /**
     * Builds one titled horizontal strip of icons. Callers pass only non-empty data, which the
     * More button relies on when it reads the first item.
     */
    private View buildIconSection(String title, ArrayList<IconRecommendPicBean> data) {
        View view = inflater.inflate(R.layout.home_layout_item, null);
        // An empty or null title leaves whatever text the layout already holds, since
        // showRecommendIcons does not filter groups on title.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.mTitle)).setText(title);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        XRecyclerView recyclerView = (XRecyclerView) view.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemView(IconRecommendVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(data);


        // The More target gets 0 for a null title, otherwise the first item's application_type;
        // for example a group titled "Games" whose first item has application_type 2 opens
        // HomeMoreActivity with ("Games", 2, 1). An empty but non-null title still reads the first
        // item.
        int pargm = title == null ? 0 : data.get(0).application_type;
        view.findViewById(R.id.mMore).setOnClickListener(v -> HomeMoreActivity.start(mContext, title, pargm, 1));
        // Turns off nested scrolling for the embedded list so scrolling is left to the enclosing
        // page.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    /**
     * Builds an activity section as a two-column grid. activityId is unboxed to long when More is
     * tapped, so it must be non-null; the tap goes through the presenter with redirect "ACTIVITY"
     * and returns as showActivityInfo.
     */
    private View buildActivitySection(String title, ArrayList<ActivityBean> data, Integer activityId) {
        View view = inflater.inflate(R.layout.home_layout_item2, null);
        ((TextView) view.findViewById(R.id.mTitle)).setText(title);
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 2);
        XRecyclerView recyclerView = (XRecyclerView) view.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemView(ActivityVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(data);
        recyclerView.setNestedScrollingEnabled(false);
        view.findViewById(R.id.mMore).setOnClickListener(v -> mPresenter.loadActivityDetail(activityId, "ACTIVITY"));
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    /**
     * Builds an author strip; the title is set unconditionally because showRecommendAuthors drops
     * groups without one.
     */
    private View buildAuthorSection(String title, ArrayList<UserBean> data) {
        View view = inflater.inflate(R.layout.home_layout_item, null);
        ((TextView) view.findViewById(R.id.mTitle)).setText(title);
        view.findViewById(R.id.mMore).setOnClickListener(v -> HomeMoreUserActivity.start(v.getContext()));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        XRecyclerView recyclerView = (XRecyclerView) view.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemView(AuthorRecommendVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(data);
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    /**
     * Same shape as the icon strip but laid out as a three-column grid with its own More target.
     */
    private View buildDiySection(String title, ArrayList<DiyRecommendPicBean> data) {
        View view = inflater.inflate(R.layout.home_layout_item2, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.mTitle)).setText(title);
        }
        view.findViewById(R.id.mMore).setOnClickListener(v -> HomeMoreDiyActivity.start(v.getContext()));
        BaseGridLayoutManager manager = new BaseGridLayoutManager(mContext, 3);
        XRecyclerView recyclerView = (XRecyclerView) view.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemView(DiyRecommendVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(data);
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void showActivityInfo(ActBean bean, String redirectTo) {
        AppUtils.openActivity(mContext, bean, redirectTo);
    }

    @Override
    public void showIconInfo(DetailBean bean, String redirectTo) {
        AppUtils.openDetail(mContext, bean, redirectTo);
    }

    /**
     * Chooses one of three layouts by count: no entries hides the single image, the carousel and
     * the heading; one entry shows a static image; two or more fill the carousel. Every tap opens
     * the entry's url in the web page with its name as title.
     */
    @Override
    public void showAdvert(ArrayList<AdInfoBean> data) {
        if (data != null && data.size() > 0) {
            int num = data.size();
            if (num == 1) {
                binding.oneBanner.setVisibility(View.VISIBLE);
                binding.adTitle.setVisibility(View.VISIBLE);
                binding.adBanner.setVisibility(View.GONE);
                GlideImageLoader.getInstance().displayNetImage(mContext, data.get(0).getImage(), R.drawable.banner_top_bg, R.drawable.banner_top_bg, binding.oneBanner);
                binding.oneBanner.setOnClickListener(view -> H5Activity.start(mContext, data.get(0).getName(), data.get(0).getUrl()));
                return;
            } else {

                // Image urls are copied in list order so a carousel position p maps back to
                // data.get(p); with three adverts, tapping position 2 opens the third entry.
                String[] images = new String[num];
                for (int i = 0; i < num; i++) {
                    images[i] = data.get(i).getImage();
                }

                binding.oneBanner.setVisibility(View.GONE);
                binding.adTitle.setVisibility(View.VISIBLE);
                binding.adBanner.setVisibility(View.VISIBLE);

                binding.adBanner.setImages(images, p -> {
                    AdInfoBean banner = data.get(p);
                    H5Activity.start(mContext, banner.getName(), banner.getUrl());
                });
            }
        } else {
            binding.oneBanner.setVisibility(View.GONE);
            binding.adTitle.setVisibility(View.GONE);
            binding.adBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Same count-based switch as showAdvert, but there is no heading to toggle and a tap may load
     * detail instead of opening a web page.
     */
    @Override
    public void showBanner(ArrayList<BannerBean> data) {
        if (data != null && data.size() > 0) {
            int num = data.size();
            if (num == 1) {
                binding.bannerImage.setVisibility(View.VISIBLE);
                binding.banner.setVisibility(View.GONE);
                GlideImageLoader.getInstance().displayNetImage(mContext, data.get(0).banner_url, R.drawable.banner_top_bg, R.drawable.banner_top_bg, binding.bannerImage);
                binding.bannerImage.setOnClickListener(view -> {
                    // Comparing from the constant keeps a null redirect_type from throwing; it
                    // simply falls through to the id checks.
                    if ("WEB".equals(data.get(0).redirect_type)) {
                        H5Activity.start(mContext, data.get(0).redirect_title, data.get(0).redirect_url);
                    } else if (data.get(0).image_id != null) {
                        // Detail loads go through the presenter, which shows progress and then
                        // calls showIconInfo or showActivityInfo with redirect_to passed along.
                        mPresenter.loadIconDetail(data.get(0).image_id, data.get(0).redirect_to);
                    } else if (data.get(0).activity_id != null) {
                        mPresenter.loadActivityDetail(data.get(0).activity_id, data.get(0).redirect_to);
                    }

                });
                return;
            } else {

                String[] images = new String[num];
                for (int i = 0; i < num; i++) {
                    images[i] = data.get(i).banner_url;
                }

                binding.bannerImage.setVisibility(View.GONE);
                binding.banner.setVisibility(View.VISIBLE);

                // A carousel tap tries WEB redirect first, then image_id, then activity_id, as
                // the single banner does. An entry with none of these does nothing.
                binding.banner.setImages(images, p -> {
                    if ("WEB".equals(data.get(p).redirect_type)) {
                        H5Activity.start(mContext, data.get(p).redirect_title, data.get(p).redirect_url);
                    } else if (data.get(p).image_id != null) {
                        mPresenter.loadIconDetail(data.get(p).image_id, data.get(p).redirect_to);
                    } else if (data.get(p).activity_id != null) {
                        mPresenter.loadActivityDetail(data.get(p).activity_id, data.get(p).redirect_to);
                    }
                });
            }
        } else {
            // Empty or null data hides both forms, so a fresh empty result also clears a banner
            // that was drawn from cache.
            binding.bannerImage.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendIcons(ArrayList<HomeDataBean<IconRecommendPicBean>> data) {
        // Clearing first makes the second load replace the cached sections instead of appending to
        // them; an empty result leaves the area blank.
        binding.recommendLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (HomeDataBean<IconRecommendPicBean> bean : data) {
            // Groups with no items are skipped, which guarantees buildIconSection a first item;
            // titles are not checked here.
            if (bean == null || bean.data == null || bean.data.isEmpty()) {
                continue;
            }
            binding.recommendLayout.addView(buildIconSection(bean.title, bean.data));
        }
    }

    @Override
    public void showRecommendActivities(ArrayList<HomeDataBean<ActivityBean>> data) {
        // Only the first two groups are shown, in two fixed containers, and any further groups are
        // ignored; both containers are cleared even when the new result has a single group.
        binding.activity01Layout.removeAllViews();
        binding.activity02Layout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        HomeDataBean<ActivityBean> bean = data.get(0);
        binding.activity01Layout.addView(buildActivitySection(bean.title, bean.data, bean.activityId));
        if (data.size() > 1) {
            bean = data.get(1);
            binding.activity02Layout.addView(buildActivitySection(bean.title, bean.data, bean.activityId));
        }
    }

    @Override
    public void showRecommendApplications(ArrayList<HomeDataBean<IconRecommendPicBean>> data) {
        binding.applicationLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (HomeDataBean<IconRecommendPicBean> bean : data) {
            // Applications also require a non-empty title, so their More button always passes the
            // first item's application_type.
            if (bean == null || TextUtils.isEmpty(bean.title) || bean.data == null || bean.data.isEmpty()) {
                continue;
            }
            binding.applicationLayout.addView(buildIconSection(bean.title, bean.data));
        }
    }

    @Override
    public void showRecommendAuthors(ArrayList<HomeDataBean<UserBean>> data) {
        binding.authorLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (HomeDataBean<UserBean> bean : data) {
            // Only the title is checked here; the item list is handed on as it is.
            if (bean == null || TextUtils.isEmpty(bean.title)) {
                continue;
            }
            binding.authorLayout.addView(buildAuthorSection(bean.title, bean.data));
        }
    }

    @Override
    public void showRecommendDiys(ArrayList<HomeDataBean<DiyRecommendPicBean>> data) {
        binding.diyLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (HomeDataBean<DiyRecommendPicBean> bean : data) {
            // Diy groups are filtered the same way, by title only.
            if (bean == null || TextUtils.isEmpty(bean.title)) {
                continue;
            }
            binding.diyLayout.addView(buildDiySection(bean.title, bean.data));
        }
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this fragment and the base class's model so its callbacks reach
        // the show methods.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding _binding) {
        setSwipeBackEnable(false);
        binding = (HomeFragmentBinding) _binding;
        StatusBarUtil.setTransparentForImageViewInFragment(_mActivity, binding.searchButton);

        // Created before the loads below, whose results build sections with it.
        inflater = LayoutInflater.from(mContext);

        binding.searchButton.setOnClickListener(view -> MainSearchActivity.start(mContext));

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        // A pull reloads from the network only and stops the spinner at once; progress for that
        // load comes from the presenter's showWaitProgress instead.
        binding.refreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadHome(false);
            binding.refreshLayout.setRefreshing(false);
        });
        // Cached data is requested first, then a network load; both run at once and every show
        // method replaces prior content, so whichever response reaches a section later is what
        // stays on screen.
        mPresenter.loadHome(true);
        mPresenter.loadHome(false);
    }
}
