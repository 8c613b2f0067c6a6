/*
 * Turns model calls into view updates. loadIconInfo fetches a wallpaper's details and hands them
 * to showDetail, while likeIcon posts a favorite change and reports the outcome through
 * setFavorited. Both show the wait progress on subscribe and hide it on success or error, and both
 * keep their subscription in mRxManage.
 */
package com.normero.imeiping.module.wallpaper.editor;

import com.normero.imeiping.module.mine.tab.fragment.collect.CollectMeEvent;
import com.normero.mvp.lib.base.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class WallpaperEditorPresenter extends WallpaperEditorContract.WallpaperEditorBasePresenter {

    public void loadIconInfo(String id) {
        mRxManage.add(mModel.getIconInfo(id)
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(detailBean -> {
                    mView.showDetail(detailBean);
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null)
                        mView.hideWaitProgress();
                }));
    }

    public void likeIcon(HashMap map,Consumer<HashMap> consumer){
        mRxManage.add(mModel.onLikeIcon(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(response ->{
                    // A null response counts as failure and makes the view revert the like button.
                    // A non-null one posts CollectMeEvent and passes the response to the optional
                    // consumer before reporting success.
                    if (response != null){
                        EventBus.getInstance().postEvent(new CollectMeEvent(0));
                        if(consumer != null){
                            consumer.accept(response);
                        }
                        mView.setFavorited(true);
                    }else{
                        mView.setFavorited(false);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    // Errors also revert the button through setFavorited(false).
                    throwable.printStackTrace();
                    if (mView != null){
                        mView.setFavorited(false);
                        mView.hideWaitProgress();
                    }
                }));
    }
}
