/*
 * Loads DIY data for DiyFragment. onCreate starts the banner request once; loadIcon and
 * loadActivity run when a banner is tapped. Each request is added to mRxManage, composed with
 * bindUntilEvent(DESTROY), shows the wait progress on subscribe and hides it on success or error.
 * Every view call is guarded by a null check on mView. Errors from the icon and activity loads
 * print a stack trace; a banner error only hides the progress.
 */
package com.normero.imeiping.module.diy.main;

import android.os.Bundle;

import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import java.util.HashMap;

public class DiyPresenterImpl extends DiyContract.DiyPresenter {

    public void loadBanners(){

        // The body asks for type Banner and banner_type DIY, with size 10 and page 1; the numbers
        // are sent as strings, e.g. "10" and "1".
        HashMap map = Maps.newHashMap();
        map.put("type", "Banner");
        map.put("banner_type", "DIY");
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(1));
        mRxManage.
                add(mModel.getDiyBanner(map).
                        compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                        .doOnSubscribe(disposable -> {
                            if(mView!=null) {
                                mView.showWaitProgress();
                            }
                        }).
                        subscribe(indexBannerBeans -> {
                            if(mView!=null) {
                                mView.hideWaitProgress();
                                mView.showBanners(indexBannerBeans);
                            }
                        }, throwable -> {
                            if(mView!=null) {
                                mView.hideWaitProgress();
                            }
                        }));
    }


    /**
     * image_id becomes its decimal string for the path, e.g. 42 becomes "42". On success, the
     * detail and validUrl go to showIcon before the progress is hidden.
     */
    public void loadIcon(long image_id,final String validUrl) {
        mRxManage.add(mModel.getIconInfo(String.valueOf(image_id))
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if(mView!=null)
                        mView.showWaitProgress();
                })
        .subscribe(lists->{

            if(mView!=null) {
                mView.showIcon(lists,validUrl);
                mView.hideWaitProgress();
            }

        },throwable -> {
            throwable.printStackTrace();
            if(mView!=null) {
                mView.hideWaitProgress();
            }
        }));
    }
    /**
     * Mirrors loadIcon, but fetches the activity and passes the result and validUrl to
     * showActivity.
     */
    public void loadActivity(long activity_id,final String validUrl) {
        mRxManage.add(mModel.getActivityInfo(String.valueOf(activity_id))
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if(mView!=null)
                        mView.showWaitProgress();
                })
                .subscribe(lists->{

                    if(mView!=null) {
                        mView.showActivity(lists,validUrl);
                        mView.hideWaitProgress();
                    }

                },throwable -> {
                    throwable.printStackTrace();
                    if(mView!=null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Runs after the base onCreate, so banners start loading as soon as the presenter is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadBanners();
    }
}
