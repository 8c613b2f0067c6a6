/*
 * Runs the DIY publish pipeline. It fetches an upload token, builds a combined snapshot image and
 * the request map, uploads the snapshot file and swaps the snapshot's local path for the uploaded
 * URL. Only on completion does it post the map through the model. The map travels between steps
 * through a one-slot array shared by the lambdas. Both chains go into mRxManage, are bound until
 * the DESTROY lifecycle type, show the view's wait progress on subscribe and report failures as a
 * toast. The server's response map goes to the caller's Consumer.
 */
package com.normero.imeiping.module.diy.editor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.DiyPicBean;
import com.normero.imeiping.module.bean.DiySnapShotBean;
import com.normero.imeiping.module.utils.ImageUtils;
import com.normero.lib.thirdutils.upload_file.TokenService;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.lib.thirdutils.upload_file.UploadFileUtils;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiyEditorPresenterImpl extends DiyEditorContract.DiyEditorPresenter {
    /**
     * Posts the finished map and passes a non-null response to resultAction; a null response shows
     * the failure message instead. Wait progress is hidden after any response, and after an error
     * when a view is attached.
     */
    private void saveDiyImage(HashMap hashMap, Consumer<HashMap> resultAction){
        mRxManage.add(
                mModel.saveDiyImg(hashMap)
                        .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                        .doOnSubscribe(disposable -> {
                            if (mView != null) {
                                mView.showWaitProgress();
                            }
                        })
                        .subscribe(hashMap1 -> {
                                    if (hashMap1 != null) {
                                        if (resultAction != null) {
                                            resultAction.accept(hashMap1);
                                        }
                                    } else {
                                        mView.showMsg("发布失败");
                                    }
                                    mView.hideWaitProgress();
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    if (mView != null) {
                                        mView.showMsg("发布失败");
                                        mView.hideWaitProgress();
                                    }
                                })
        );

    }

    /**
     * Builds the publish request inside Observable.create. It merges the wallpaper and icon
     * bitmaps, saves the result as a PNG in the cache directory, and emits the request map with a
     * one-item upload list pointing at that file. If saving fails the observable errors instead.
     */
    private Observable<Pair<HashMap, ArrayList<UploadFileModel>>> buildPublishData(Bitmap wallpaper, Bitmap icons, final String diyTitle,
            final String diyTips, final ArrayList<DetailBean> wallpapers, final List<DetailBean> iconBeans)
    {
        return Observable.create(emitter -> {
                Bitmap combinedBitmap = ImageUtils.drawBitmapScaled(wallpaper, icons);
                // The file name is fixed, so each publish overwrites the previous snapshot file.
                String saveCacheImgPath = context.getCacheDir().getAbsolutePath() + "/snap_shot_cache.png";
                boolean isSave = ImageUtils.saveBitmap(saveCacheImgPath,combinedBitmap);
                if (isSave) {
                    HashMap<String, Object> diyImgMap = Maps.newHashMap();
                    // 组合标题
                    diyImgMap.put("diyImageName", diyTitle);
                    // 标签
                    diyImgMap.put("tag", diyTips);

                    // 快照
                    DiySnapShotBean diySnapShotBean = new DiySnapShotBean();
                    // snapShot and snapShotIcon start as separate beans with the same type and
                    // local path; the upload step later stores the snapShot bean under both keys.
                    diySnapShotBean.primary_type = "3";
                    diySnapShotBean.url = saveCacheImgPath;
                    DiySnapShotBean diySnapShotBean1 = new DiySnapShotBean();
                    diySnapShotBean1.primary_type = "3";
                    diySnapShotBean1.url = saveCacheImgPath;
                    diyImgMap.put("snapShot", diySnapShotBean);
                    diyImgMap.put("snapShotIcon", diySnapShotBean1);

                    // diy内容
                    ArrayList<DiyPicBean> beans = new ArrayList<>();
                    // Wallpapers are numbered from 1 in the order given. The fragment passes the
                    // selected one last, so for [C, A, B] the sorts are 1, 2, 3 and B gets 3. An
                    // empty price becomes "0.0".
                    if (wallpapers != null && wallpapers.size() > 0) {
                        for (int i = 0; i < wallpapers.size(); i ++) {
                            DetailBean wallpaperBean =  wallpapers.get(i);
                            DiyPicBean diyPicBean = new DiyPicBean();
                            diyPicBean.image_id = wallpaperBean.id;
                            diyPicBean.type = "W";
                            diyPicBean.sort = i + 1;
                            if (TextUtils.isEmpty(wallpaperBean.price))
                            {
                                diyPicBean.price = "0.0";
                            } else {
                                diyPicBean.price = wallpaperBean.price;
                            }

                            beans.add(diyPicBean);
                        }
                    }
                    // Icons are numbered from 0 in their on-screen order, so three icons get sorts
                    // 0, 1 and 2, typed "I" against the wallpapers' "W".
                    for (int i = 0; i < iconBeans.size(); i ++) {
                        DetailBean iconBean =  iconBeans.get(i);
                        DiyPicBean diyPicBean = new DiyPicBean();
                        diyPicBean.image_id = iconBean.id;
                        diyPicBean.type = "I";
                        diyPicBean.sort = i;
                        if (TextUtils.isEmpty(iconBean.price))
                            {
                                diyPicBean.price = "0.0";
                            } else {
                                diyPicBean.price = iconBean.price;
                            }

                        beans.add(diyPicBean);
                    }


                    diyImgMap.put("diyInfoList", beans);
                    ArrayList<UploadFileModel> uploadFileModels = new ArrayList<>();
                    UploadFileModel uploadFileModel = new UploadFileModel();
                    uploadFileModel.localPath = saveCacheImgPath;
                    uploadFileModel.isCompressorEnable = false;

                    uploadFileModels.add(uploadFileModel);
                    emitter.onNext(new Pair<>(diyImgMap,uploadFileModels));
                } else {
                    emitter.onError(new Exception("发布失败"));
                }

                emitter.onComplete();
        });
    }

    void publishDiy(Bitmap wallpaper, Bitmap icons, final String diyTitle, final String diyTips, final
                    ArrayList<DetailBean> wallpapers, final List<DetailBean> iconBeans, final Consumer<HashMap> resultAction) {
    	// One-element array so the lambdas can share the map built in buildPublishData; it stays
    	// null until that step emits.
    	final HashMap[] diyImgMap = {null};
        // 获取上传token
        mRxManage.add(new Api<>(TokenService.class, new AppApiConfig()).getApiService().getToken()
                .flatMap(tokenModel ->
                        buildPublishData( wallpaper,  icons,  diyTitle,
                        diyTips,  wallpapers,  iconBeans).flatMap(
                                hashMapArrayListPair -> {
                    // The map is kept for the completion step, and only the upload list goes on to
                    // UploadFileUtils together with the token just fetched.
                    diyImgMap[0] = hashMapArrayListPair.first;
                    // 上传文件
                    return UploadFileUtils.getUploadFileObservable(context, tokenModel, hashMapArrayListPair.second);
                })
        ).doOnNext(uploadFileModel -> {
            //处理数据
            if(uploadFileModel != null)
            {
                // For an uploaded file whose local path equals the snapshot's url, the url becomes
                // the uploaded urlPath, and that same bean is stored under both snapShot and
                // snapShotIcon.
                DiySnapShotBean diySnapShotBean = (DiySnapShotBean)diyImgMap[0].get("snapShot");
                if(uploadFileModel.localPath.equals(diySnapShotBean.url))
                {
                    diySnapShotBean.url = uploadFileModel.urlPath;

                    diyImgMap[0].put("snapShot", diySnapShotBean);
                    diyImgMap[0].put("snapShotIcon", diySnapShotBean);
                }
            }

        }).compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityLifecycleTypes.DESTROY))
                .doOnComplete(()->saveDiyImage(diyImgMap[0], resultAction))
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                    {
                        mView.showWaitProgress();
                    }
                }).subscribe(uploadFileModel -> {
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            if (mView != null) {
                                mView.showMsg("发布失败");
                                mView.hideWaitProgress();
                            }
                        }));
    }
}
