/*
 * Loads the icon home screen's data and routes each result to the view. onCreate starts the banner
 * and menu requests, and the fragment starts icon or activity detail loads on banner taps. Each
 * request shows a wait indicator on subscribe and hides it on success or error. Each is registered
 * with mRxManage. Every callback checks mView for null, since the view may be gone when a reply
 * arrives.
 */
package com.normero.imeiping.module.icon.main;

import android.os.Bundle;

import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import java.util.HashMap;

public class IconPresenter extends IconContract.Presenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调用接口加载数据
        loadBanners();
        loadMenus();
    }

    public void loadBanners() {

        HashMap map = Maps.newHashMap();
        // Body values are sent as strings, so 10 and 1 go out as "10" and "1".
        map.put("type", "Banner");
        map.put("banner_type", "ICON");
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(1));

        // bindUntilEvent(DESTROY) stops delivery once the lifecycle reaches DESTROY.
        mRxManage.add(mModel.getIconBanner(map)
                .compose(this.bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(bannerBeans -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                        // Progress is hidden before the banners are drawn. On error no banners are
                        // shown, and the banner area keeps its layout state.
                        mView.showBanners(bannerBeans);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * 加载图标的信息
     */
    public void loadIconInfo(long uid, String source) {
        // The numeric id becomes the path segment; for example, 42 becomes
        // /meiping/image/detail/42.
        mRxManage.add(mModel.getIconInfo(String.valueOf(uid))
                .compose(this.bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(iconBean -> {
                    if (mView != null) {
                        // source comes from the tapped banner and is passed unchanged to the
                        // detail screen.
                        mView.showIconDetail(iconBean, source);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    // A failure only logs the error and clears the indicator; the view gets no
                    // other callback.
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * 加载活动的信息
     */
    public void loadActivityInfo(long uid, String source) {
        mRxManage.add(mModel.getActivityInfo(String.valueOf(uid))
                .compose(this.bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(actBean -> {
                    if (mView != null) {
                        mView.showActivityInfo(actBean, source);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    public void loadMenus() {
        HashMap map = Maps.newHashMap();
        map.put("primary_id", String.valueOf(1));

        // This chain has no bindUntilEvent, unlike the other loads, so it is tracked only through
        // mRxManage.
        mRxManage.add(mModel.getMenuList(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(memuBeans -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                        mView.showMenus(memuBeans);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }
}
