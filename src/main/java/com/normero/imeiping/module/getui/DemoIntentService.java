/*
 * Receives Getui push callbacks and turns payload messages into notifications. A payload is
 * decoded to text; if it holds braces it is parsed as a JSON object whose type, content, title and
 * sound fields drive the notification, otherwise the whole text becomes the content under the app
 * name. handlePushMessage shows the notification only while the HAS_NOTIFY preference is on, but
 * always sets SHARE_NOTIFICATION and posts a GetuiEventModel with code 0. Command results are only
 * logged, with set-tag codes turned into readable messages.
 */
package com.normero.imeiping.module.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.normero.imeiping.IMeiPingApplication;
import com.normero.imeiping.R;
import com.normero.imeiping.api.NotifyPrefs;
import com.normero.imeiping.module.home.main.HomeActivity;
import com.normero.imeiping.module.utils.PreferenceHelper;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.socks.library.KLog;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    public static String pushCommonType = "PUSH_COMMON";
    public static String pushCommonContentType = "PUSH_COMMON_CONTENT";
    public static String pushOrderBuyType = "PUSH_ORDER_BUY";
    public static String pushOrderBuyContentType = "PUSH_ORDER_BUY_CONTENT";
    public static String pushOrderSellType = "PUSH_ORDER_SELL";
    public static String pushOrderSellContentType = "PUSH_ORDER_SELL_CONTENT";

    /**
     * handlePushMessage sets this flag to true on every payload it handles.
     */
    public static void setShareNotification(Context mContext, boolean backNotification) {
        PreferenceHelper.getInstance(mContext).putBoolean("SHARE_NOTIFICATION", backNotification);
    }

    private static final String TAG = "DemoIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        String appid = message.getAppid();
        String taskid = message.getTaskId();
        String messageid = message.getMessageId();
        byte[] payload = message.getPayload();
        String pkg = message.getPkgName();
        String cid = message.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));


        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is only logged: no notification, preference write or event follows.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes with the platform default charset, which on Android is UTF-8.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);

            //处理消息数据类型
            if (!TextUtils.isEmpty(data) && data.contains("{") && data.contains("}")) {//包含{}
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = null;
                try {
                    // A syntax error, or a non-object such as "[{}]", which still passes the brace
                    // check, throws a RuntimeException here, leaving jsonObject null.
                    jsonObject = (JsonObject) jsonParser.parse(data);
                } catch (RuntimeException e) {
                    Log.e(TAG, "receiver payload is not a json object", e);
                }
                if (jsonObject == null) {
                    // Fallback for text that is not a JSON object: the raw text is the content,
                    // the app name is the title, and type and sound stay empty.
                    handlePushMessage(data, getString(R.string.app_name), "", "");//处理消息
                } else {
                    // Missing keys give "", so a JSON payload with only content still shows a
                    // notification with an empty title.
                    String type = getStringField(jsonObject, "type");
                    String content = getStringField(jsonObject, "content");
                    String title = getStringField(jsonObject, "title");
                    String sound = getStringField(jsonObject, "sound");

                    handlePushMessage(content, title, type, sound);//处理消息
                }
            } else {
                // Plain text without braces takes the same fallback as unparseable JSON.
                handlePushMessage(data, getString(R.string.app_name), "", "");//处理消息
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    private static String getStringField(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        // Absent or JSON-null keys give ""; a primitive gives its text, so "type": 5 gives "5".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * 处理消息
     */
    private void handlePushMessage(String content, String title, String type, String sound) {
        // The switch defaults to on, so users who never changed it get notifications.
        boolean isNotifyEnabled = isNotifyEnabled(DemoIntentService.this);

        if(isNotifyEnabled){
            //通知
            showNotification(DemoIntentService.this,content,title,type,sound);
            KLog.e("silence","消息提醒开关开启了");
        }else {
            KLog.e("silence","消息提醒开关关闭了");
        }


        // These two steps run whether or not a notification was shown.
        setShareNotification(DemoIntentService.this, true);
        EventBus.getInstance().postEvent(new GetuiEventModel(0));
    }

    /**
     * 判断是否需要提醒
     */
    public static boolean isNotifyEnabled(Context mContext) {
        // Reads the same key that setNotifyEnabled writes, with true when it has never been set.
        return PreferenceHelper.getInstance(mContext).getBoolean("HAS_NOTIFY", true);
    }

    /**
     * 设置是否需要提醒
     */
    public static void setNotifyEnabled(Context mContext, boolean notify) {
        KLog.e("silence", "消息提醒开关状态：" + notify);
        PreferenceHelper.getInstance(mContext).putBoolean("HAS_NOTIFY", notify);
    }

    /**
     * 有新消息
     */
    public void showNotification(Context mContext, String content, String title, String type, String sound) {
        // Only messages titled "NOTIFY" also need NotifyPrefs.isShowNotify; the empty branch lets
        // them continue, and any other title skips this check.
        if ("NOTIFY".equals(title)) {
            if (NotifyPrefs.isShowNotify(mContext)) {
                //是否需要提醒
            } else {
                return;
            }
        }

        IMeiPingApplication.getAppContext().getPackageName();
        // setClass makes the intent explicit to HomeActivity, so the custom action string does not
        // pick the target.
        Intent actionIntent = new Intent("android.intent.apestar.system.message.ACTIION");
        actionIntent.setClass(mContext, HomeActivity.class);

        if (!TextUtils.isEmpty(type)) {
            // The type travels under the extra key "DemoIntentService" (the TAG value) and the
            // sound under "data"; empty values add no extra.
            actionIntent.putExtra(TAG, type);
        }
        if (!TextUtils.isEmpty(sound)) {
            actionIntent.putExtra("data", sound);
        }

        // The request code comes from the type, and extras don't count when intents are matched.
        // So the PendingIntent is reused only for the same type, and FLAG_UPDATE_CURRENT
        // replaces its extras with this message's type and sound.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, TextUtils.isEmpty(type) ? 2 : type.hashCode(), actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.placehold_logo)
                .setTicker("你有新的消息通知！")
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_ALL);

        Notification n = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        n.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager nManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // With no notification service the message is dropped silently.
        if (nManager != null) {
            // The notification id matches the request code, so two messages typed "PUSH_COMMON"
            // leave one notification showing the later one, and all untyped messages share id 2.
            nManager.notify(TextUtils.isEmpty(type) ? 2 : type.hashCode(), n);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // Action 10009 is handled as a set-tag result and 10006 as a feedback result, matching the
        // casts; any other action is only logged above.
        if (action == 10009) {
            logSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            logFeedbackResult(((FeedbackCmdMessage) cmdMessage));
        }
    }

    /**
     * 记录反馈回执
     */
    private void logFeedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        String appid = feedbackCmdMessage.getAppid();
        String taskid = feedbackCmdMessage.getTaskId();
        String actionid = feedbackCmdMessage.getActionId();
        String result = feedbackCmdMessage.getResult();
        long timestamp = feedbackCmdMessage.getTimeStamp();
        String cid = feedbackCmdMessage.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 记录设置标签结果
     */
    private void logSetTagResult(SetTagCmdMessage codeCmdMessage) {
        String sn = codeCmdMessage.getSn();
        String code = codeCmdMessage.getCode();

        // This default also covers codes without a case, such as 20007, so every numeric code gets
        // some text.
        String msg = "设置标签失败, 未知异常";
        // A null or non-numeric code makes Integer.valueOf throw a NumberFormatException before
        // anything is logged.
        switch (Integer.valueOf(code)) {
            case 0:
                msg = "设置标签成功";
                break;

            case 20001:
                msg = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                msg = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                msg = "设置标签失败, 标签重复";
                break;

            case 20004:
                msg = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                msg = "设置标签失败, 未知异常";
                break;

            case 20006:
                msg = "设置标签失败, tag 为空";
                break;

            case 20008:
                msg = "还未登陆成功";
                break;

            case 20009:
                msg = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                msg = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + msg);
    }
}
