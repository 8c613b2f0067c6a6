/*
 * Presenter for the page: it forwards a picked app to the view and runs the download-count request
 * with wait-progress feedback.
 */
package com.normero.imeiping.module.widget.quickly_use;

import com.normero.imeiping.module.bean.AppInfoBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 描    述：可匹配应用页面<br/>
 */
public class QuicklyUsePresenter extends QuicklyUseContract.QuicklyUseBasePresenter {
    /**
     * Passes a picked app straight to the view's onAppInfoLoaded.
     */
    public void onAppInfoLoaded(AppInfoBean appInfoBean) {
        mView.onAppInfoLoaded(appInfoBean);
    }

    /**
     * The subscription is kept in mRxManage. Progress shows on subscribe and hides after success,
     * with the optional next run first, or after an error, whose stack trace is printed.
     */
    public void recordDownloadCount(HashMap params, Consumer<HashMap> next) {
        mRxManage.add(mModel.onDownloadCount(params).doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                }
        ).subscribe(
                data -> {
                    if (next != null) {
                        next.accept(data);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }
        ));
    }
}
