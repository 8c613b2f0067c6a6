/*
 * Runs the icon info screen's network work: loadDetail fetches an icon's full details by id and
 * hands them to the view, and toggleLike posts a favour change and broadcasts a CollectMeEvent.
 * Both add their subscriptions to mRxManage, show the wait progress on subscribe and hide it on
 * success or error, checking mView every time because the view may be absent.
 */
package com.normero.imeiping.module.widget.appinfo;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.mine.tab.fragment.collect.CollectMeEvent;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class IconInfoPresenter extends IconInfoContract.IconInfoBasePresenter
{
    public void loadDetail(DetailBean detail)
    {
        // Without a bean or an id nothing is requested and no progress indicator appears.
        if(detail != null && detail.id != null)
        {
            // bindUntilEvent ends the request at the DESTROY lifecycle event, so no result reaches
            // a destroyed screen.
            mRxManage.add(
                    /**
                     * 从具体model拿数据
                     */
                    mModel.getIconInfo(String.valueOf(detail.id))
                            .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                            .doOnSubscribe(disposable ->
                            {
                                if(mView != null)
                                {
                                    mView.showWaitProgress();
                                }
                            })
                            .subscribe(results -> {
                                if(mView != null)
                                {
                                    // The details are shown before the progress is hidden.
                                    mView.showDetail(results);
                                    mView.hideWaitProgress();
                                }
                            }, throwable -> {
                                // Errors are only logged before the progress is hidden; showDetail
                                // is never called, so the buttons stay disabled.
                                throwable.printStackTrace();
                                if(mView != null)
                                {
                                    mView.hideWaitProgress();
                                }
                            }));
        }
    }

    public void toggleLike(HashMap params, final Consumer<HashMap> likeCallBack)
    {
        // Unlike loadDetail, this request is not bound to a lifecycle event.
        mRxManage.add(
                /**
                 * 从具体model拿数据
                 */
                mModel.onLike(params)
                        .doOnSubscribe(disposable ->
                        {
                            if(mView != null)
                            {
                                mView.showWaitProgress();
                            }
                        })
                        .subscribe(results -> {
                            // Only a non-null response posts CollectMeEvent(0) on the app event
                            // bus and runs the callback.
                            if(results != null)
                            {
                                EventBus.getInstance().postEvent(new CollectMeEvent(0));
                                if(likeCallBack != null)
                                {
                                    // The callback is optional; IconInfoFragment passes null.
                                    likeCallBack.accept(results);
                                }
                            }
                            // The progress is hidden whether or not a result arrived.
                            if(mView != null)
                            {
                                mView.hideWaitProgress();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            if(mView != null)
                            {
                                mView.hideWaitProgress();
                            }
                        }));
    }
}
