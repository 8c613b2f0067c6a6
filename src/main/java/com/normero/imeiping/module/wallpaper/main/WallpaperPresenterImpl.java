/*
 * Drives the wallpaper screen's data loading. onCreate starts the banner and menu requests, and
 * the fragment's banner taps call the image-detail and activity loaders. Each request shows the
 * wait progress on subscribe and hides it on success or error. Results reach the view only while
 * mView is non-null. Every subscription is added to mRxManage, and all except the menu request are
 * also bound to the DESTROY lifecycle event.
 */
package com.normero.imeiping.module.wallpaper.main;

import android.os.Bundle;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperPresenterImpl extends WallpaperContract.WallpaperBasePresenter {

    public void loadBanners(){
        HashMap map = Maps.newHashMap();
        // Asks for page "1" of up to "10" WALLPAPER banners; all values are sent as strings.
        map.put("type", "Banner");
        map.put("banner_type", "WALLPAPER");
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(1));

        mRxManage.add(mModel.getWallpaperBanner(map)
                .compose(this.<ArrayList<BannerBean>>bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (null != mView) {
                        mView.showWaitProgress();
                    }
                }).subscribe(list -> {
                    if (null != mView) {
                        mView.hideWaitProgress();
                        // Progress is hidden before the banners are drawn. On error only the
                        // progress is hidden, and the banner area stays as it was.
                        mView.showBanners(list);
                    }
                }, throwable -> {
                    if (null != mView) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * 根据image_id 加载详情
     */
    public void loadIconInfo(long image_id,String openType) {
        // The numeric image_id becomes the path string, for example 42 becomes "42".
        mRxManage.add(mModel.getIconInfo(String.valueOf(image_id))
                .compose(this.<DetailBean>bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (null != mView) {
                        mView.showWaitProgress();
                    }
                }).subscribe(detailBean -> {
                    if (null != mView) {
                        // The detail is opened before the progress is hidden, the reverse of the
                        // banner order.
                        mView.showDetail(detailBean,openType);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    // Failures are only printed; the view gets no error callback.
                    throwable.printStackTrace();
                    if (null != mView) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    public void loadMenus(){
        HashMap map = Maps.newHashMap();
        map.put("primary_id", String.valueOf(2));
        // The body mixes a string value with a String array of three spec types.
        map.put("specTypes", new String[]{"SPEC_ACTIVITY", "SPEC_AVATAR", "SPEC_LOCK_SCREEN"});
        mRxManage.add(mModel.getMenuList(map).doOnSubscribe(disposable -> {
            if (null != mView) {
                mView.showWaitProgress();
            }
        }).subscribe((menuList) -> {
            if (null != mView) {
                mView.hideWaitProgress();
                // Two local tabs with zero ids and null fields are inserted ahead of the server
                // entries. For example, a server list [A, B] becomes [分类, 推荐, A, B], so server
                // menus start at index 2.
                menuList.add(0,new MenuBean((long) 0,(long) 0,"分类",null,null,0,null));
                menuList.add(1,new MenuBean((long) 0,(long) 0,"推荐",null,null,0,null));
                mView.showMenus(menuList);
            }

        }, throwable -> {
            if (null != mView) {
                mView.hideWaitProgress();
            }
        }));
    }

    public void loadActivityInfo(long activity_id,String openType) {
        mRxManage.add(mModel.getActivityInfo(String.valueOf(activity_id))
                .compose(this.<ActBean>bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (null != mView) {
                        mView.showWaitProgress();
                    }
                }).subscribe(activityBean -> {
                    if (null != mView) {
                        mView.showActivity(activityBean,openType);
                        mView.hideWaitProgress();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (null != mView) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both loads start together and share one wait progress, so whichever finishes first hides
        // it while the other may still be running.
        loadBanners();
        loadMenus();
    }
}
