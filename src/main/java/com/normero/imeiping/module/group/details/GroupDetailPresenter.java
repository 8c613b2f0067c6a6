/*
 * Loads a group's detail and fans it out into three follow-up requests, then routes every result
 * to the view by its runtime type. loadDetail fetches the detail, and flatMap merges the detail
 * with like-user, comment and related-list requests built from its id and type fields.
 * dispatchResult switches threads, ties the merged stream to the activity's DESTROY event and
 * shows progress on subscribe. It hides progress on completion or on error. likeIcon and
 * countDownload are single actions that also toggle progress and hand the response map to an
 * optional consumer. Each subscription is added to mRxManage.
 */
package com.normero.imeiping.module.group.details;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList01;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.mine.tab.fragment.collect.CollectMeEvent;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class GroupDetailPresenter extends GroupDetailContract.BasePresenter2 {

    @Override
    void loadDetail(String id) {
        // Observable.just emits the detail as soon as merge subscribes to it, so it reaches the
        // view before the three network results, which then arrive in response order. Merge stops
        // at the first error, so a failed request drops any results not yet delivered.
        dispatchResult(mModel.getDetailData(id)
                .flatMap(groupDetailBean -> Observable.mergeArray(Observable.just(groupDetailBean), requestLikeUsers(groupDetailBean), requestComments(groupDetailBean), requestSearchList(groupDetailBean))));
    }

    /**
     * Generic so the merged stream of mixed bean types can be handled by one subscriber that
     * branches on instanceof.
     */
    private <T> void dispatchResult(Observable<T> observable) {
        mRxManage.add(observable.compose(RxSchedulers.<T>io_main())
                .compose(this.<T>bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(o -> {
                    if (mView != null) {
                        // HomeDataBean and ArrayList01 are matched by raw type, so the comment
                        // page and the related list land here whatever their element type; an
                        // object of any other type is ignored.
                        if (o instanceof GroupDetailBean) {
                            mView.showDetail((GroupDetailBean) o);
                        } else if (o instanceof LikeResponeBean) {
                            mView.showLikeUsers((LikeResponeBean) o);
                        } else if (o instanceof HomeDataBean) {
                            mView.showCommentList((HomeDataBean) o);
                        } else if (o instanceof ArrayList01) {
                            mView.showGroups((ArrayList01) o);
                        }
                    }
                }, throwable -> {
                    // Both the error and completion paths hide progress; merge completes only
                    // after all four sources complete, so the indicator stays up until the last
                    // response.
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Asks for the first page of 5 like users for this detail's id.
     */
    private Observable<LikeResponeBean> requestLikeUsers(GroupDetailBean groupDetailBean) {
        HashMap<String, String> params = Maps.newHashMap();
        params.put("size", String.valueOf(5));
        params.put("page", String.valueOf(1));
        params.put("image_id", String.valueOf(groupDetailBean.id));
        return mModel.getLikeUserList(params);
    }

    /**
     * Returns an empty stream when the bean or its id is null, so merge just completes without a
     * comment list instead of sending a request.
     */
    private Observable<HomeDataBean<CommentBean>> requestComments(GroupDetailBean groupDetailBean) {
        if (groupDetailBean == null || groupDetailBean.id == null) {
            return Observable.empty();
        }
        HashMap<String, String> params = Maps.newHashMap();
        params.put("size", String.valueOf(5));
        params.put("page", String.valueOf(1));
        params.put("image_id", String.valueOf(groupDetailBean.id));
        return mModel.getCommentData(params);
    }

    /**
     * Related groups share the detail's primary_type and second_type; only page 1 with 10 items is
     * requested.
     */
    private Observable<ArrayList01<GroupDetailGroupBean>> requestSearchList(GroupDetailBean groupDetailBean) {
        HashMap<String, String> params = Maps.newHashMap();

        params.put("primary_type", String.valueOf(groupDetailBean.primary_type));
        params.put("second_type", String.valueOf(groupDetailBean.second_type));

        params.put("size", String.valueOf(10));
        params.put("page", String.valueOf(1));
        return mModel.getSearchList(params);
    }

    /**
     * A non-null response posts CollectMeEvent(0) on the shared EventBus, passes the map to the
     * consumer if one is given, and marks the view liked. A null response or an error marks it not
     * liked.
     */
    public void likeIcon(HashMap<String, String> params, final Consumer<HashMap> consumer) {
        mRxManage.add(mModel.onLikeIcon(params).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showWaitProgress();
            }
        }).subscribe(ret -> {
            if (ret != null) {
                EventBus.getInstance().postEvent(new CollectMeEvent(0));
                if (consumer != null) {
                    consumer.accept(ret);
                }
                mView.setLiked(true);
            } else {
                mView.setLiked(false);
            }
            mView.hideWaitProgress();
        }, error -> {
            error.printStackTrace();
            if (mView != null) {
                mView.setLiked(false);
                mView.hideWaitProgress();
            }
        }));
    }

    /**
     * Only forwards the response to the optional consumer and toggles progress; the view's like
     * state is untouched.
     */
    public void countDownload(HashMap<String, String> params, final Consumer<HashMap> consumer) {
        mRxManage.add(mModel.onDownloadCount(params).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showWaitProgress();
            }
        }).subscribe(ret -> {
            if (consumer != null) {
                consumer.accept(ret);
            }
            mView.hideWaitProgress();
        }, error -> {
            error.printStackTrace();
            if (mView != null) {
                mView.hideWaitProgress();
            }
        }));
    }
}
