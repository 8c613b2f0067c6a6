/*
 * Drives the icon detail screen: it fetches an icon's record and the lists around it (liking
 * users, comments, similar icons, related icons, related compositions), and carries out the
 * download, like and download-count actions. Loads are merged into one stream and handed to
 * dispatchResult, which picks the view method by the runtime class of each item, so every list
 * request must return a distinct type. Each action method takes a callback that receives the
 * result before the progress indicator is hidden. The view is reached through the inherited mView,
 * and subscriptions are kept in mRxManage.
 */
package com.normero.imeiping.module.icon.detail;

import android.graphics.Bitmap;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.listbean.ArrayList02;
import com.normero.imeiping.module.home.listbean.ArrayList03;
import com.normero.imeiping.module.home.listbean.ArrayList04;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.imeiping.module.mine.tab.fragment.collect.CollectMeEvent;
import com.normero.imeiping.module.utils.ImageUtils;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class IconDetailPresenter extends IconDetailContract.IconDetailBasePresenter{
    //生成下载信息
    private Observable<String> createIconDownload(String imageUrl){
        return Observable.create(emitter ->
                ImageUtils.loadBitmap(context, imageUrl, new ImageUtils.BitmapLoadCallback() {
                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("下载失败!!"));
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        String filePath = context.getExternalCacheDir().getAbsolutePath() + "/icon_edit_cache.jpg";
                        if (ImageUtils.saveBitmap(filePath,bitmap)){
                            emitter.onNext(filePath);
                        } else {
                            emitter.onError(new Exception("下载失败!!"));
                        }
                        // Completion follows either branch; after an error, RxJava ignores it.
                        emitter.onComplete();
                    }
                }));
    }

    //基础请求类型控制
    private <T> void dispatchResult(Observable<T> observable){
        // Applies the io/main schedulers, ties the subscription to the DESTROY lifecycle event and
        // shows progress on subscribe. Each item goes to the view method for its class, and items
        // of any other class are dropped. Progress is hidden only on error or completion, so for a
        // merged stream it stays up until every source finishes or the first one fails.
        mRxManage.add(observable.compose(RxSchedulers.io_main())
                .compose(this.bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable -> {if(mView!=null){((IconDetailContract.IconDetailView)mView).showWaitProgress();}})
                .subscribe(o -> {
                    if (o instanceof DetailBean){
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showIconDetail((DetailBean)o);
                        }
                    } else if (o instanceof LikeResponeBean) {
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showLikeResult((LikeResponeBean)o);
                        }
                    } else if (o instanceof HomeDataBean){
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showCommentList((HomeDataBean) o);
                        }
                    } else if (o instanceof ArrayList02){
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showSimilarIcons((ArrayList02) o);
                        }
                    } else if (o instanceof ArrayList03){
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showRelatedIcons((ArrayList03) o);
                        }
                    } else if (o instanceof ArrayList04){
                        if(mView!=null){
                            ((IconDetailContract.IconDetailView)mView).showRelatedCompose((ArrayList04) o);
                        }
                    }
                }, throwable -> {
                    // An error from any merged source ends the whole stream, so results not yet
                    // delivered are lost; the error is only printed.
                    if(mView!=null){
                        ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    if(mView!=null){
                        ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
                    }
                }));
    }

    /*获取图标details*/
    void loadDetail(DetailBean iconBean){
        // The follow-up requests are built from the returned detail, not the passed one, and
        // merged with it. Observable.just emits the detail as soon as the merge subscribes. The
        // passed bean must be non-null because its id is read without a check.
        dispatchResult(((IconDetailContract.Model)mModel).getIconInfo(String.valueOf(iconBean.id))
                .flatMap(
                        iconDetailBean -> Observable.mergeArray(Observable.just(iconDetailBean)
                                        ,getLikeUsers(iconDetailBean)
                                        ,getComments(iconDetailBean)
                                        ,getSimilarIcons(iconDetailBean)
                                        ,getRelatedIcons(iconDetailBean)
                                        ,getRelatedComposes(iconDetailBean)))
        );
    }

    /*下载图标*/
    public void downloadIcon(String imageUrl,Consumer<String> onNext){
        // This subscription is not bound to the lifecycle and shows no progress on start. It hides
        // progress only after a successful save; a failure is only printed.
        mRxManage.add(createIconDownload(imageUrl)
        .compose(RxSchedulers.io_main())
        .subscribe(path -> {
            if (path != null && onNext != null)
                onNext.accept(path);
            ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
        }, throwable ->  throwable.printStackTrace()));
    }

    /*喜欢图标*/
    public void likeIcon(HashMap map,Consumer<HashMap> onNext) {
        // A non-null result posts CollectMeEvent(0) on the event bus, goes to the callback, then
        // reports true to showDownloadState. A null result or an error reports false. Progress is
        // hidden in every case.
        mRxManage.add(((IconDetailContract.Model)mModel).onLikeIcon(map)
                        .doOnSubscribe(disposable ->{if(mView!=null) ((IconDetailContract.IconDetailView) mView).showWaitProgress();})
                        .subscribe(resultMap -> {
                            if (resultMap != null){
                                EventBus.getInstance().postEvent(new CollectMeEvent(0));
                                if (onNext != null)
                                    onNext.accept(resultMap);
                                ((IconDetailContract.IconDetailView)mView).showDownloadState(true);
                            } else {
                                ((IconDetailContract.IconDetailView)mView).showDownloadState(false);
                            }
                            ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
                        }, throwable -> {
                            throwable.printStackTrace();
                            if(mView!=null){
                                ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
                                ((IconDetailContract.IconDetailView)mView).showDownloadState(false);
                            }
                        }));
    }

    /*刷新获取图标相关资料，相似图标，相关图标等*/
    void loadRelatedData(DetailBean iconBean){
        // With no bean or id the reload is skipped, and progress is never shown.
        if (iconBean == null || iconBean.id == null){
            return;
        }
        // Same merge as loadDetail, without refetching the detail record.
        dispatchResult(Observable.mergeArray(
                 getLikeUsers(iconBean)
                ,getComments(iconBean)
                ,getSimilarIcons(iconBean)
                ,getRelatedIcons(iconBean)
                ,getRelatedComposes(iconBean)));
    }

    //统计下载次数
    public void countDownload(HashMap hashMap, Consumer<HashMap> onNext){
        // Shows progress on subscribe, hands the response map to the callback, then hides
        // progress; an error is printed and only hides progress.
        mRxManage.add(((IconDetailContract.Model)mModel).onDownloadCount(hashMap)
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (mView != null){
                    ((IconDetailContract.IconDetailView)mView).showWaitProgress();
                }
            }
        })
        .subscribe(map -> {
            if (onNext != null)
                onNext.accept(map);
            ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
        }, throwable ->  {
            throwable.printStackTrace();
            if(mView!=null){
                ((IconDetailContract.IconDetailView)mView).hideWaitProgress();
            }
        }));
    }

    //获取喜欢此图标的用户列表
    Observable<LikeResponeBean> getLikeUsers(DetailBean iconBean) {
        // First page of five liking users for this icon's id; no null guard here, so the bean must
        // be non-null.
        HashMap<String, String> map = Maps.newHashMap();
        map.put("size", String.valueOf(5));
        map.put("page", String.valueOf(1));
        map.put("image_id", String.valueOf(iconBean.id));
        return ((IconDetailContract.Model)mModel).getLikeUserList(map);
    }

    //获取此图标的评论列表
    Observable<HomeDataBean<CommentBean>> getComments(DetailBean iconBean){

        // First page of five comments, keyed by image_id.
        HashMap<String, String> map = Maps.newHashMap();
        map.put("size", String.valueOf(5));
        map.put("page", String.valueOf(1));
        map.put("image_id", String.valueOf(iconBean.id));
        return ((IconDetailContract.Model) mModel).getCommentData(map);
    }

    //相似图标api
    Observable<ArrayList02<SRIconBean>> getSimilarIcons(DetailBean iconBean){
        // Observable.empty completes at once, so a missing id drops this list from the merge
        // without failing it.
        if (iconBean == null || iconBean.id == null){
            return Observable.empty();
        }
        HashMap<String, String> map = Maps.newHashMap();
        // Twenty similar icons, first page only.
        map.put("size", String.valueOf(20));
        map.put("page", String.valueOf(1));
        map.put("image_id", String.valueOf(iconBean.id));
        return ((IconDetailContract.Model) mModel).getSimilarIconData(map);
    }

    //相关图标api
    Observable<ArrayList03<SRIconBean>> getRelatedIcons(DetailBean iconBean){
        // Skipped when the bean or its application_type is absent; otherwise eight items of the
        // first page are requested by type and id.
        if(iconBean == null || iconBean.application_type == null){
            return Observable.empty();
        }
        HashMap<String,String> map = Maps.newHashMap();
        map.put("size",String.valueOf(8));
        map.put("page",String.valueOf(1));
        map.put("application_type",String.valueOf(iconBean.application_type));
        map.put("id",String.valueOf(iconBean.id));

        return ((IconDetailContract.Model) mModel).getReleatedIconData(map);
    }

    //相关组合api
    Observable<ArrayList04<SRIconBean>> getRelatedComposes(DetailBean iconBean){
        if (iconBean == null || iconBean.id == null){
            return Observable.empty();
        }
        // Four compositions from the first page, with the icon id sent under the key id, not
        // image_id.
        HashMap<String,String> map = Maps.newHashMap();
        map.put("size",String.valueOf(4));
        map.put("page",String.valueOf(1));
        map.put("id",String.valueOf(iconBean.id));
        return ((IconDetailContract.Model) mModel).getReleatedComposeData(map);

    }

}
