/*
 * Fetches the home screen data and detail records through the model and hands the results to the
 * view. loadHome starts two independent groups, adverts with banners and the five recommendation
 * sections; each group merges its requests so responses are delivered one by one as they finish,
 * and the handler routes each by its list wrapper type. Every subscription is added to mRxManage
 * and bound to the DESTROY lifecycle event, and each callback checks mView for null before using
 * it. Only non-cached section loads and the two detail lookups drive the view's progress
 * indicator.
 */
package com.normero.imeiping.module.home.main;

import com.normero.imeiping.module.activity.ActivityBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.UserBean;
import com.normero.imeiping.module.home.bean.AdInfoBean;
import com.normero.imeiping.module.home.bean.DiyRecommendPicBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.home.listbean.ArrayList05;
import com.normero.imeiping.module.home.listbean.ArrayList06;
import com.normero.imeiping.module.home.listbean.ArrayList07;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.util.HashMap;

public class HomePresenter extends HomeContract.HomeBasePresenter {

    /**
     * 获取广告&banner
     *
     */
    private void loadAdsAndBanners(boolean isCache) {
        // Both requests run together; the advert call uses type id "1" and the banner call asks
        // for the first page of up to 10 entries. No progress is shown here, and an error is only
        // printed.
        HashMap<String, String> params;
        params = Maps.newHashMap();
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(1));
        params.put("showAppSize", "2");
        params.put("type", "Banner");
        params.put("banner_type", "RECO");
        // isCache selects the requestCacheType header value (0 or 3)
        mRxManage.add(Observable.mergeArray(mModel.getHomeAdvert(isCache ? 0 : 3 , "1") , mModel.getHomeBanner(isCache ? 0 : 3 , params))
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .subscribe(data -> {
                    if(mView != null){
                        // mergeArray hands back both responses in whatever order they finish, so
                        // the runtime type decides whether showAdvert or showBanner receives each
                        // one.
                        if(data instanceof ArrayList06) {
                            mView.showAdvert((ArrayList06<AdInfoBean>) data);
                        }else if(data instanceof ArrayList07) {
                            mView.showBanner((ArrayList07<BannerBean>) data);
                        }
                    }
                } , Throwable::printStackTrace));
    }

    private void loadHomeSections(boolean isCache) {
        // The three parameter maps differ only in size: 10 for icons, applications and authors, 4
        // for activities and 6 for diy.
        HashMap<String, String> params;
        params = Maps.newHashMap();
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(1));
        params.put("showAppSize", "2");
        params.put("type", "Banner");
        params.put("banner_type", "RECO");

        HashMap<String, String> params2;
        params2 = Maps.newHashMap();
        params2.put("size", String.valueOf(4));
        params2.put("page", String.valueOf(1));
        params2.put("showAppSize", "2");
        params2.put("type", "Banner");
        params2.put("banner_type", "RECO");

        HashMap<String, String> params3;
        params3 = Maps.newHashMap();
        params3.put("size", String.valueOf(6));
        params3.put("page", String.valueOf(1));
        params3.put("showAppSize", "2");
        params3.put("type", "Banner");
        params3.put("banner_type", "RECO");
        mRxManage.add(Observable.mergeArray(mModel.getRecommendIconList(isCache ? 0 : 3 , params)
                , mModel.getRecommendActivityList(isCache ? 0 : 3 , params2)
                , mModel.getRecommendApplicationList(isCache ? 0 : 3 , params)
                , mModel.getRecommendAuthorList(isCache ? 0 : 3 , params)
                , mModel.getRecommendDiyList(isCache ? 0 : 3 ,params3))
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    // Progress is shown only for the network load, so the cached pass runs without
                    // an indicator.
                    if(mView != null && !isCache){
                        mView.showWaitProgress();
                    }
                })
                .subscribe(data -> {
                    if (mView != null) {
                        // Each response is routed by its wrapper type, which is why every
                        // recommendation endpoint has a distinct one.
                        if(data instanceof ArrayList01) {
                            mView.showRecommendIcons((ArrayList01<HomeDataBean<IconRecommendPicBean>>) data);
                        }else if(data instanceof ArrayList02) {
                            mView.showRecommendActivities((ArrayList02<HomeDataBean<ActivityBean>>) data);
                        }else if(data instanceof ArrayList03) {
                            mView.showRecommendApplications((ArrayList03<HomeDataBean<IconRecommendPicBean>>) data);
                        }else if(data instanceof ArrayList04) {
                            mView.showRecommendAuthors((ArrayList04<HomeDataBean<UserBean>>) data);
                        }else if(data instanceof ArrayList05) {
                            mView.showRecommendDiys((ArrayList05<HomeDataBean<DiyRecommendPicBean>>) data);
                        }
                    }
        } , throwable -> {
            // An error in any merged source ends the whole stream, so sections not yet delivered
            // are not shown; the indicator is still hidden for a network load.
            throwable.printStackTrace();
            if(mView != null && !isCache){
                mView.hideWaitProgress();
            }
        } , () -> {
            // Completion fires once, after all five responses have been delivered, and only then
            // is the indicator hidden.
            if(mView != null && !isCache){
                mView.hideWaitProgress();
            }
        }));
    }

    /**
     * Looks up one image by id and passes it, with the caller's redirect value, to showIconInfo;
     * progress is shown on subscribe and hidden after success or failure.
     */
    public void loadIconDetail(long iconId, String redirectTo) {
        mRxManage.add(mModel.getIconInfo(String.valueOf(iconId))
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if(mView != null){
                        mView.showWaitProgress();
                    }
                })
                .subscribe(detailBean -> {
                    if (mView != null) {
                        mView.showIconInfo(detailBean, redirectTo);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if(mView != null){
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Starts both groups without waiting on either; the fragment calls this with true and then
     * false at start, and with false on pull to refresh.
     */
    public void loadHome(boolean isCache){
        loadAdsAndBanners(isCache);
        loadHomeSections(isCache);
    }

    /**
     * Same pattern as loadIconDetail for an activity, ending in showActivityInfo.
     */
    public void loadActivityDetail(long activityId, String redirectTo) {
        mRxManage.add(mModel.getActivityInfo(String.valueOf(activityId))
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if(mView != null){
                        mView.showWaitProgress();
                    }
                })
                .subscribe(actBean -> {
                    if (mView != null) {
                        mView.showActivityInfo(actBean, redirectTo);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if(mView != null){
                        mView.hideWaitProgress();
                    }
                }));
    }
}
