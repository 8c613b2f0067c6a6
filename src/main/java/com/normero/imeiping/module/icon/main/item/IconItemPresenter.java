/*
 * Fetches both recommendation lists at once and routes each result to the caller's consumer by its
 * list type. The two model requests are merged, composed with io_main(), tied to the destroy event
 * and added to mRxManage; the view's wait progress is shown on subscribe and hidden on error or
 * completion.
 */
package com.normero.imeiping.module.icon.main.item;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IconItemPresenter extends IconItemContract.IconItemBasePresenter {

    public void loadRecommendations(final Consumer<ArrayList<HomeDataBean<IconRecommendPicBean>>> iconsHead,
                                    final Consumer<ArrayList<HomeDataBean<IconRecommendPicBean>>> iconsContent ) {
        // Both requests receive this same map: page 1, size 10, showAppSize 100.
        HashMap<String, String> params = Maps.newHashMap();
        params.put("showAppSize","100");
        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(1));
        // mergeArrayDelayError subscribes to both requests together and emits each list as it
        // arrives, so the head and content callbacks can run in either order.
        mRxManage.add(Observable.mergeArrayDelayError(mModel.getRecommendIconList(params),
                mModel.getRecommendApplicationList(params))
                .compose(RxSchedulers.io_main())
                .compose(this.<List<HomeDataBean<IconRecommendPicBean>>>bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe((disposable)-> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe((data)-> {
                    if (mView != null) {
                        // The runtime subclass tells the responses apart: ArrayList01 from
                        // getRecommendIconList goes to iconsHead, ArrayList02 from
                        // getRecommendApplicationList goes to iconsContent, any other list is
                        // ignored, and nothing is delivered once mView is null.
                        if (data instanceof ArrayList01) {
                            iconsHead.accept((ArrayList<HomeDataBean<IconRecommendPicBean>>) data);
                        } else  if (data instanceof  ArrayList02){
                            iconsContent.accept((ArrayList<HomeDataBean<IconRecommendPicBean>>) data);
                        }
                    }
                },(throwable)-> {
                    // Progress is hidden on error or once both requests complete. An error from
                    // either request is delivered only after the other request has finished.
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                },()-> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                })
        );
    }
}
