/*
 * Runs the server side of payment. createOrder2 posts the image IDs and hands the resulting order
 * to the view, and each payWith method fetches channel data with payCharge and launches the
 * matching SDK. Alipay completes inside the chain because payV2 blocks until the user finishes, so
 * its result goes straight to onPayFinished. WeChat and QQ only send a request to their apps, and
 * their results come back later outside this class. Every subscription is added to mRxManage, and
 * every chain shows progress when it is subscribed.
 */
package com.normero.imeiping.module.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.normero.lib.thirdutils.module.payment.PayResult;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PayOrderPresenterImpl extends PayOrderContract.PayOrderPresenter{

    /**
     * The sign field of the alipay charge response is passed whole to payV2. The chain is
     * subscribed on io because payV2 blocks, and observeOn main brings the result map back for the
     * view. The context must be an Activity, or the cast throws.
     */
    public void payWithAlipay(String dataId, int dataType) {
        mRxManage.add(mModel.payCharge(dataId, String.valueOf(dataType), "alipay")
                .flatMap(payModel -> Observable.just(new com.alipay.sdk.app.PayTask((Activity) context).payV2(payModel.sign,true)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if(null != mView){
                        ((PayOrderContract.PayOrderView)mView).showWaitProgress();
                    }
                })
                .subscribe(map -> {
                if(null != mView){
                    PayResult payResult = new PayResult(map);
                    String resultStatus = payResult.getResultStatus();
                    KLog.e("jdoe", "支付回调信息：" + Strings.nullToEmpty(resultStatus));
                    // Only resultStatus 9000 counts as success; any other status, including null,
                    // reports failure with a cancel message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ((PayOrderContract.PayOrderView)mView).showMsg("支付成功");
                        ((PayOrderContract.PayOrderView)mView).onPayFinished(true,dataType);
                    } else {
                        ((PayOrderContract.PayOrderView)mView).onPayFinished(false,dataType);
                        ((PayOrderContract.PayOrderView)mView).showMsg("取消支付");
                    }
                    ((PayOrderContract.PayOrderView)mView).hideWaitProgress();
                }
        }, throwable -> {
            // On error the view shows the throwable's message, or a generic retry message when it
            // has none. onPayFinished is not called, so the screen stays open.
            if(null != mView){
                ((PayOrderContract.PayOrderView)mView).showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "支付失败，请稍候重试！");
                ((PayOrderContract.PayOrderView)mView).hideWaitProgress();
            }
        }));
    }

    /**
     * The varargs become a String array stored under imageList in the request body. mView is
     * dereferenced without a check, so setVM must already have run with a view.
     */
    public void createOrder2(String... args) {
        HashMap hashMap = Maps.newHashMap();
        hashMap.put("imageList",args);
        mRxManage.add(mModel.createOrder(hashMap)
                        .doOnSubscribe(disposable -> ((PayOrderContract.PayOrderView) mView).showWaitProgress())
                        .subscribe(payOrderBean -> {
                            ((PayOrderContract.PayOrderView) mView).showOrder(payOrderBean);
                            ((PayOrderContract.PayOrderView) mView).hideWaitProgress();
                        }, throwable -> {
                            // A failure is only logged. The view gets no message and showOrder is
                            // not called, so the pay button keeps no listener.
                            throwable.printStackTrace();
                            ((PayOrderContract.PayOrderView) mView).hideWaitProgress();
                        })
        );
    }

    /**
     * The request's appId and the other PayReq fields come from the wechat charge response.
     * Registration instead uses the app ID from the Umeng WEIXIN platform config.
     */
    public void payWithWechat(String dataId, int dataType) {
        mRxManage.add(mModel.payCharge(dataId, String.valueOf(dataType), "wechat")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if(null != mView){
                        ((PayOrderContract.PayOrderView)mView).showWaitProgress();
                    }
                })
                .subscribe(payModel -> {
                            // 将该app注册到微信
                            PlatformConfig.APPIDPlatform config = (PlatformConfig.APPIDPlatform) PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN);
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(context,config.appId);
                            wxapi.registerApp(config.appId);
                            PayReq request = new PayReq();
                            request.appId = payModel.appid;
                            request.partnerId = payModel.partnerid;
                            request.prepayId = payModel.prepayid;
                            request.nonceStr = payModel.noncestr;
                            request.timeStamp = payModel.timestamp;
                            request.packageValue = payModel.package_value;
                            request.sign = payModel.sign;
                            // sendReq only hands the request to WeChat, so progress is hidden at
                            // once and the outcome is not observed here.
                            wxapi.sendReq(request);
                    if(null != mView){
                         ((PayOrderContract.PayOrderView)mView).hideWaitProgress();
                    }

                }, throwable -> {
                    if(null != mView) {
                        ((PayOrderContract.PayOrderView) mView).showMsg(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "支付失败，请稍候重试！");
                        ((PayOrderContract.PayOrderView) mView).hideWaitProgress();
                    }
                }));
    }

    /**
     * Gives each QQ request a fresh serial number: 1, then 2, and so on. It restarts with each new
     * presenter and advances even if signing later fails.
     */
    int serialCounter = 1;

    String callbackScheme = "qwalletYOUR_QQ_BARGAINOR_ID";

    public void payWithQQ(String dataId, int dataType) {

        IOpenApi openApi = OpenApiFactory.getInstance(context,
                "YOUR_QQ_APP_ID");
        // Both checks run before any network call, so a missing or outdated QQ returns early with
        // a message and no progress shown.
        if (!openApi.isMobileQQInstalled()) {
            mView.showMsg("未安装最新版的QQ");
            return;
        }
        if (!openApi.isMobileQQSupportApi("pay")) {
            mView.showMsg("请升级最新版的QQ");
            return;
        }
        mRxManage.add(mModel.payCharge(dataId,String.valueOf(dataType),"qq")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                     if (mView != null) {
                         ((PayOrderContract.PayOrderView) mView).showWaitProgress();
                     }
                })
                .subscribe(
                        payModel -> {
                            PayApi payApi = new PayApi();
                            payApi.appId = "YOUR_QQ_APP_ID";
                            payApi.serialNumber = "" + serialCounter++;
                            payApi.callbackScheme = callbackScheme;

                            // The prepayid from the charge response becomes the QQ token ID, and
                            // timestamp must parse as a long.
                            payApi.tokenId = payModel.prepayid;
                            payApi.pubAcc = "";
                            payApi.pubAccHint = "";
                            payApi.nonce = payModel.noncestr;
                            payApi.timeStamp = Long.valueOf(payModel.timestamp);
                            payApi.bargainorId = "YOUR_QQ_BARGAINOR_ID";
                            // If signing throws, the exception is logged and this request is
                            // abandoned before checkParams.
                            try {
                                signPayRequest(payApi);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            // checkParams gates execApi; when it returns false nothing is sent to
                            // QQ.
                            boolean ret = payApi.checkParams();
                            if (ret) {
                                openApi.execApi(payApi);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            ((PayOrderContract.PayOrderView) mView).hideWaitProgress();
                        }));
    }

    /**
     * Joins five parameters in name order as key=value pairs, signs them with HMAC-SHA1 and
     * encodes the result in Base64 without line breaks. Example: appId A, bargainorId B, nonce N
     * and tokenId T give appId=A&bargainorId=B&nonce=N&pubAcc=&tokenId=T.
     */
    private void signPayRequest(PayApi api)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {

        String appId = api.appId;
        // 按参数名称的字典序排序
        String bargainorId = api.bargainorId;
        String nonce = api.nonce;
        // pubAcc is always signed as empty, whatever the request holds. payWithQQ also sets it to
        // empty, so the two agree.
        String pubAcc = "";
        String tokenId = api.tokenId;

        String qSafeKey = "YOUR_QQ_APP_KEY&";
        String bodyContent = "appId=" + appId + "&bargainorId=" + bargainorId + "&nonce=" + nonce + "&pubAcc=" + pubAcc + "&tokenId=" +tokenId;

        byte[] keyBytesQSafe = qSafeKey.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytesQSafe, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        // The 20-byte SHA-1 MAC becomes a single 28-character Base64 string, because NO_WRAP adds
        // no newline.
        byte[] finalByte = mac.doFinal(bodyContent.getBytes("UTF-8"));
        String sig = Base64.encodeToString(finalByte, Base64.NO_WRAP);
        api.sig = sig;
        api.sigType = "HMAC-SHA1";
    }

}
