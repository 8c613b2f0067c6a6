/*
 * Drives the settings screens by calling the model's network methods, showing the view's wait
 * progress when each call is subscribed and hiding it when the call ends. Results are reported
 * through showMsg, and non-null responses go to the caller's Consumer. Every subscription is
 * passed to mRxManage. Profile updates and feedback with images first upload local files through
 * uploadFile or UploadFileUtils, which need an upload token. The resulting URLs are written into
 * the caller's request map, which is changed in place, before the final request is sent.
 */
package com.normero.imeiping.module.mine.setting;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.UserInfo;
import com.normero.lib.thirdutils.upload_file.TokenModel;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.lib.thirdutils.upload_file.UploadFileUtils;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingPresenter extends SettingContract.SettingBasePresenter
{

    /**
     * Chains a token request from TokenModel into the upload. Once the token arrives, it builds a
     * one-item list for the local path, marked as not yet uploaded, and hands it to
     * UploadFileUtils. Callers read urlPath from each emitted model.
     */
    private Observable<UploadFileModel> uploadFile(String path)
    {
        return new TokenModel().getToken(new AppApiConfig()).flatMap(tokenModel -> {
            ArrayList<UploadFileModel> list = new ArrayList<>();
            UploadFileModel model = new UploadFileModel();
            model.isSuccessUpload = false;
            model.localPath = path;
            list.add(model);
            return UploadFileUtils.getUploadFileObservable(context, tokenModel, list);
        });
    }

    /**
     * Sends the feedback map. A non-null response shows success and reaches the callback, a null
     * response shows failure, and an error also shows failure. The error branch touches the view
     * only if it is still attached.
     */
    private void submitFeedback(HashMap map, final Consumer<BaseResponseModel> callback)
    {
        mRxManage.add(mModel.onFeedback(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(baseResponseModel -> {
                    if (baseResponseModel != null) {
                        mView.showMsg("反馈成功");
                        if (callback != null) {
                            callback.accept(baseResponseModel);
                        }
                    } else {
                        mView.showMsg("反馈失败");
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.showMsg("反馈失败");
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Fetches per-category message counts as a list of maps and shows no message either way. A
     * null list skips the callback, but the progress is still hidden.
     */
    @Override
    public void loadMsgGroupCount(final Consumer<ArrayList<HashMap>> callback)
    {
        mRxManage.add(mModel.getMsgGroupCount()
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(maps -> {
                    if (maps != null) {
                        if (callback != null)
                            callback.accept(maps);
                    }

                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }


    /**
     * Removes userId from the blacklist through a GET whose path carries the id. The success and
     * failure texts follow the same null check as submitFeedback.
     */
    @Override
    public void removeBlackList2(String userId, final Consumer<BaseResponseModel> callback)
    {
        mRxManage.add(mModel.removeBlackList(userId)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(baseResponseModel -> {
                    if (baseResponseModel != null) {
                        mView.showMsg("移出成功");
                        if (callback != null)
                            callback.accept(baseResponseModel);
                    } else {
                        mView.showMsg("移出失败");
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.showMsg("移除失败");
                        mView.hideWaitProgress();
                    }
                }));
    }


    /**
     * Asks which third-party accounts are bound, with map as the request body. The string-keyed
     * map of maps is passed to the callback unchanged.
     */
    @Override
    public void loadThirdBindStatus(HashMap map, Consumer<HashMap<String, HashMap>> callback)
    {
        mRxManage.add(mModel.getThirdBindStatusList(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(hashMapMap -> {
                    if (hashMapMap != null) {
                        if (callback != null) {
                            callback.accept(hashMapMap);
                        }
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }


    /**
     * Adds the cover image (bgImg, sent as cover_url) and the avatar (img, sent as user_img) to
     * the caller's map, then sends it with updatePeopleInfo. The profile request runs only after
     * both keys are in the map, so it carries both even when a value is empty.
     */
    @Override
    public void updateUserInfo(HashMap map, String img, String bgImg, Consumer<UserInfo> callback)
    {
        // Local image paths are uploaded first; empty values and http(s) URLs are sent as they are
        Observable bgObservable;
        if (TextUtils.isEmpty(bgImg) || URLUtil.isHttpUrl(bgImg) || URLUtil.isHttpsUrl(bgImg)) {
            map.put("cover_url", bgImg);
            bgObservable = Observable.just(map);
        } else {
            // For a local cover path the key is filled only after the upload emits. For example,
            // bgImg "/sdcard/bg.jpg" ends up as cover_url set to the uploaded model's urlPath.
            bgObservable = uploadFile(bgImg).flatMap((Function<UploadFileModel, ObservableSource<HashMap>>) model -> {
                map.put("cover_url", model.urlPath);
                return Observable.just(map);
            });
        }

        Observable<UserInfo> iconObservable;
        if (TextUtils.isEmpty(img) || URLUtil.isHttpUrl(img) || URLUtil.isHttpsUrl(img)) {
            // When the avatar needs no upload, the profile request is chained straight after the
            // cover chain, so it still waits for any cover upload.
            iconObservable = bgObservable.flatMap((Function<HashMap, ObservableSource<UserInfo>>) hashMap -> {
                hashMap.put("user_img", img);
                return mModel.updatePeopleInfo(hashMap);
            });
        } else {
            // A local avatar is uploaded first, and the cover chain is subscribed inside it. The
            // order is avatar upload, then cover upload, then the profile request. A failure in
            // either upload skips the request and goes to the error handler.
            iconObservable = uploadFile(img).flatMap((Function<UploadFileModel, ObservableSource<UserInfo>>) model -> {
                return bgObservable.flatMap((Function<HashMap, ObservableSource<UserInfo>>) hashMap -> {
                    hashMap.put("user_img", model.urlPath);
                    return mModel.updatePeopleInfo(hashMap);
                });
            });
        }

        // Progress is shown on subscription, before any upload begins, and hidden after the
        // profile response or after any error from the uploads or the request.
        mRxManage.add(iconObservable.compose(RxSchedulers.io_main()).doOnSubscribe((Consumer<Disposable>) disposable -> {
            if (mView != null) {
                mView.showWaitProgress();
            }
        }).subscribe(userInfo -> {
            if (userInfo != null) {
                mView.showMsg("修改成功");
                if (callback != null) {
                    callback.accept(userInfo);
                }
            } else {
                mView.showMsg("修改失败");
            }
            mView.hideWaitProgress();
        }, throwable -> {
            throwable.printStackTrace();
            if (mView != null) {
                mView.showMsg("修改失败");
                mView.hideWaitProgress();
            }
        }));
    }

    /**
     * With images, every file is uploaded under one token and the URLs are joined into the
     * snapshot field. submitFeedback then sends the map as a second, separate request. A null or
     * empty list sends the map directly.
     */
    @Override
    public void submitFeedbackWithImages(HashMap map, ArrayList<UploadFileModel> list, final Consumer<BaseResponseModel> callback)
    {
        if (list != null && !list.isEmpty()) {
            final StringBuilder builder = new StringBuilder();
            mRxManage.add(new TokenModel().getToken(new AppApiConfig())
                    .flatMap(tokenModel -> UploadFileUtils.getUploadFileObservable(context, tokenModel, list))
                    .compose(RxSchedulers.io_main())
                    .doOnNext(uploadFileModel -> {
                // Each URL is followed by a comma, so uploads with URLs a and b give snapshot
                // "a,b," with a trailing comma.
                builder.append(uploadFileModel.urlPath);
                builder.append(",");
            }).doOnComplete(() -> {
                // A null map skips the snapshot field, but submitFeedback is still called with it.
                if (map != null) {
                    map.put("snapshot", builder.toString());
                }
                // Runs only after the whole upload stream completes. This chain never hides the
                // progress on success. submitFeedback shows it again and hides it on its own
                // result, so it stays visible across both requests.
                submitFeedback(map, callback);
            }).doOnSubscribe(disposable -> {
                if (mView != null)
                    mView.showWaitProgress();
            }).subscribe(uploadFileModel -> {
            }, throwable -> {
                // A token or upload error reports feedback failure, and the feedback request is
                // never sent.
                throwable.printStackTrace();
                if (mView != null) {
                    mView.showMsg("反馈失败");
                    mView.hideWaitProgress();
                }
            }));

        } else {
            submitFeedback(map, callback);
        }
    }

    /**
     * Reads the notification settings for the request map as a list of maps. Like the other
     * queries, it shows the user no message.
     */
    @Override
    public void loadNotifySetting(HashMap map, final Consumer<ArrayList<HashMap>> callback)
    {
        mRxManage.add(mModel.getNotifyMsgSetting(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                }).subscribe(maps -> {
                    if (maps != null) {
                        if (callback != null)
                            callback.accept(maps);
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Saves a change to the notification settings without showing a message. The callback gets the
     * response only when it is non-null.
     */
    @Override
    public void changeNotifySetting(HashMap map, final Consumer<BaseResponseModel> callback)
    {
        mRxManage.add(mModel.getChangeNotifySetting(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                }).subscribe(baseResponseModel -> {
                    if (baseResponseModel != null) {
                        if (callback != null) {
                            callback.accept(baseResponseModel);
                        }
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Marks system messages as read, with map as the request body and no message shown. A null
     * response skips the callback but still hides the progress.
     */
    @Override
    public void clearNotifyMsg2(HashMap map, final Consumer<BaseResponseModel> callback)
    {
        mRxManage.add(mModel.clearNotifyMsg(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null)
                        mView.showWaitProgress();
                })
                .subscribe(baseResponseModel -> {
                    if (baseResponseModel != null) {
                        if (callback != null) {
                            callback.accept(baseResponseModel);
                        }
                    }
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                }));
    }

    @Override
    public void unbindUser(HashMap map, final Consumer<BaseResponseModel> callback)
    {
        mRxManage.add(mModel.unBindUser(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                }).subscribe(baseResponseModel -> {
                    if (baseResponseModel != null) {
                        if (callback != null)
                            callback.accept(baseResponseModel);
                    }
                    // This success text is shown whenever the request ends without error, whether
                    // or not the response was null.
                    mView.showMsg("解除绑定成功");
                    mView.hideWaitProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mView != null) {
                        mView.showMsg("解除绑定失败");
                        mView.hideWaitProgress();
                    }
                }));
    }

    /**
     * Clears messages and passes the server's string map to the callback. As in unbindUser, the
     * completion text is shown without regard to whether the response is null.
     */
    @Override
    public void clearMessages(HashMap map, Consumer<HashMap<String, String>> callback)
    {
        mRxManage.add(mModel.clearupMessage(map)
                .doOnSubscribe(disposable -> {
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(stringStringHashMap -> {
                    if (stringStringHashMap != null) {
                        if (callback != null) {
                            callback.accept(stringStringHashMap);
                        }
                    }
                    mView.showMsg("清空完成");
                    mView.hideWaitProgress();
                }, t -> {
                    t.printStackTrace();
                    if (mView != null) {
                        mView.showMsg("清空失败");
                        mView.hideWaitProgress();
                    }
                }));

    }
}
