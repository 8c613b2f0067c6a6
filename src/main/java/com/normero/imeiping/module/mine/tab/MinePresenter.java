/*
 * Sends this module's user-relationship requests through mModel: blacklist removal and addition,
 * follow, unfollow and report. Each request is an RxJava stream whose Disposable goes into
 * mRxManage. Every method follows one pattern: show the wait indicator on subscribe, pass a
 * non-null response to the caller's optional Consumer, then hide the indicator; an error prints
 * its stack trace and also hides it. mView, mModel and mRxManage are inherited from
 * MineContract.Presenter, and the fans views in this document call setVM before using the
 * presenter.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 *
 *        我的presenter
 */

public class MinePresenter extends MineContract.Presenter{


    @Override
    public void removeBlacklist(String user_id,Consumer<BaseResponseModel> action) {
        // The Disposable returned by subscribe is added to mRxManage, so this request is held with
        // the presenter's other subscriptions.
        mRxManage.add(mModel.removeBlackList(user_id)
        .doOnSubscribe(disposable -> {
            // mView is checked before use because setVM can be given null as its second argument,
            // as FansListActivity does; FansListFragment passes itself there.
            if(mView != null) {
                mView.showWaitProgress();
            }
        })
        .subscribe(model -> {
            // Removal shows no message. The callback runs only for a non-null response, and a null
            // action is allowed.
            if(model != null && action != null) {
                action.accept(model);
            }
            // Hiding comes after the callback. If the callback throws, RxJava sends that to the
            // error handler below, which also hides the indicator.
            if(mView != null) {
                mView.hideWaitProgress();
            }
        },throwable -> {
            throwable.printStackTrace();
            if(mView != null) {
                mView.hideWaitProgress();
            }
        }));
    }

    @Override
    public void focusUser(HashMap hashMap,Consumer<BaseResponseModel> action) {
        mRxManage.add(mModel.onFocusCommit(hashMap)
                .doOnSubscribe(disposable -> {
                    if(mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(model -> {
                    // Success is judged only by the response being non-null; none of its fields
                    // are read here.
                    if(model != null) {
                        if(mView != null) {
                            mView.showMsg("关注成功");
                        }
                        if(action != null) {
                            action.accept(model);
                        }
                    } else if(mView != null) {
                        mView.showMsg("关注失败");
                    }
                    if(mView != null) {
                        mView.hideWaitProgress();
                    }
                },throwable -> {
                    // A failed request shows the same failure text as a null response, and both
                    // paths end by hiding the indicator.
                    throwable.printStackTrace();
                    if(mView != null) {
                        mView.showMsg("关注失败");
                        mView.hideWaitProgress();
                    }
                }));
    }

    @Override
    public void cancelFocus(HashMap hashMap,Consumer<BaseResponseModel> action) {
        // Same flow as focusUser, but with onFocusCancel and the unfollow messages. FansListVH
        // calls it with a null action.
        mRxManage.add(mModel.onFocusCancel(hashMap)
                .doOnSubscribe(disposable -> {
                    if(mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(model -> {
                    if(model != null) {
                        if(mView != null) {
                            mView.showMsg("取消关注成功");
                        }
                        if(action != null) {
                            action.accept(model);
                        }
                    } else if(mView != null) {
                        mView.showMsg("取消关注失败");
                    }
                    if(mView != null) {
                        mView.hideWaitProgress();
                    }
                },throwable -> {
                    throwable.printStackTrace();
                    if(mView != null) {
                        mView.showMsg("取消关注失败");
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Adds to the blacklist through onAddBlacklist, following the focusUser pattern of message,
     * callback and indicator.
     */
    @Override
    public void addBlacklist(HashMap hashmap,Consumer<BaseResponseModel> action) {
        mRxManage.add(mModel.onAddBlacklist(hashmap)
                .doOnSubscribe(disposable -> {
                    if(mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(model -> {
                    if(model != null) {
                        mView.showMsg("设置黑名单成功");
                        if(action != null) {
                            action.accept(model);
                        }
                    } else {
                        mView.showMsg("设置黑名单失败");
                    }
                    mView.hideWaitProgress();
                },throwable -> {
                    throwable.printStackTrace();
                    if(mView != null) {
                        mView.showMsg("设置黑名单失败");
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Sends a report through onReport and is built the same way as addBlacklist.
     */
    @Override
    public void report(HashMap hashmap,Consumer<BaseResponseModel> action) {
        mRxManage.add(mModel.onReport(hashmap)
                .doOnSubscribe(disposable -> {
                    if(mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(model -> {
                    if(model != null) {
                        mView.showMsg("举报成功");
                        if(action != null) {
                            action.accept(model);
                        }
                    } else {
                        mView.showMsg("举报失败");
                    }
                    mView.hideWaitProgress();
                },throwable -> {
                    throwable.printStackTrace();
                    if(mView != null) {
                        mView.showMsg("举报失败");
                        mView.hideWaitProgress();
                    }
                }));
    }
}
