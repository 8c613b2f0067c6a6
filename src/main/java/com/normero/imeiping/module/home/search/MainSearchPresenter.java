/*
 * Drives the search screen. loadHotKeys asks the model for the first ten manual hot keys and hands
 * them to the view. The other two methods pass history and search events straight to the view.
 * Every call to the view first checks mView for null.
 */
package com.normero.imeiping.module.home.search;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class MainSearchPresenter extends MainSearchContract.Presenter {

    public void loadHotKeys() {
        // The request body asks for page 1 with 10 hot keys of collection type MANUAL, and the
        // numbers are sent as strings.
        HashMap param = Maps.newHashMap();
        param.put("collection_type", "MANUAL");
        param.put("size", String.valueOf(10));
        param.put("page", String.valueOf(1));
        // The subscription is added to mRxManage. Progress is shown on subscribe and hidden on
        // both success and error, so it does not stay visible after a failure.
        mRxManage.add(mModel.getHotKeyList(param).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showWaitProgress();
            }
        }).subscribe(result -> {
            if (mView != null) {
                mView.hideWaitProgress();
                mView.showHotKeys(result);
            }
        }, throwable -> {
            if (mView != null) {
                mView.hideWaitProgress();
            }
            throwable.printStackTrace();
        }));
    }

    public void removeHistoryItem(int position) {
        if(mView != null) {
            mView.removeHistoryItem(position);
        }
    }

    public void showSearchResult(String history_key) {
        if (mView != null) {
            mView.showSearchResult(history_key);
        }
    }
}
