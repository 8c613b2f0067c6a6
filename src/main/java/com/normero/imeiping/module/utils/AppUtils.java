/*
 * Collects helpers for the content screens: relative time labels, date parsing, routing a bean to
 * its screen, sharing with an inline comment box, login and payment gating, reflective lock-screen
 * wallpaper setting and the free-or-paid test. A non-empty ticket in the stored TicketBean counts
 * as signed in. When the ticket is present, share and payWithLoginCheck act at once. When it is
 * missing, they open the login screen with a listener that repeats the action only if login
 * reports success.
 */
package com.normero.imeiping.module.utils;

import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.module.activity.ActActivity;
import com.normero.imeiping.module.bean.AccountInfoBean;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.comment.CommentSender;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.login.LoginActivity;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.login.LoginStatusEvent;
import com.normero.imeiping.module.pay.PayOrderActivity;
import com.normero.imeiping.module.pay.PaymentCallback;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.mvp.lib.api.time.ServiceTime;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.google.common.base.Strings;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Method;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {


    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJD1e8JNAzNe6vIrMhqM9ng9grbIRFOsAi7o8z/wW5jnnBfYuKfriybz0N7bGXf43UiSHSjNiC6MnxpZeu/KFXBX3ovGY0t3FXz09c69bvodGHbdkEcTeR6D/jTOceGD2LjOod/FuJqE4xnPlxS+ERqKxSVtQrEKneSKCcRhkVDQIDAQAB";

    /**
     * Builds a Chinese relative label from the gap in milliseconds between server time and
     * dateCreated, or returns null once the gap rounds to more than three days. Units are tested
     * from days downward, and the first one of at least 2 wins. Example: a 90,000 ms gap gives
     * second 90, minute ceil(1.5)=2, hour ceil(0.025)=1 and day rint(0.001)=0, so the result is
     * "2分钟前".
     */
    public static String formatTimeAgo(Context context, long dateCreated){
        StringBuilder stringBuilder = new StringBuilder();
        long s = ServiceTime.getCurrentTime(context) - dateCreated;
        // s / 1000 is long division, so second is truncated. minute and hour end with a float
        // division and really round up, while day rounds to the nearest whole with rint.
        long second = (long) Math.ceil(s / 1000);
        long minute = (long) Math.ceil(s / 60 / 1000f);
        long hour = (long) Math.ceil(s / 60 / 60 / 1000f);
        long day = (long) Math.rint(s / 24/ 60 / 60 / 1000f);

        String temp;
        // day reaches 2 only after about 1.5 days; from rint(3.5)=4 upward the method returns
        // null.
        if(day -1 > 0){
            if (day > 3){
                return null;
            }else {
                temp = (day+"天");
                stringBuilder.append(temp);
            }
        }else if(hour -1 > 0){
            // Because hour rounds up and day rounds to nearest, gaps over 23 and under 36 hours
            // arrive here with hour at 24 or more and print "1天".
            if (hour >= 24){
                temp = ("1天");
                stringBuilder.append(temp);
            }else {
                temp = (hour+"小时");
                stringBuilder.append(temp);
            }
        }else if(minute -1 > 0){
            // A gap of exactly 3,600,000 ms gives hour 1 and minute 60, so it prints "1小时" rather
            // than "60分钟".
            if (minute == 60){
                temp = ("1小时");
                stringBuilder.append(temp);
            }else {
                temp = (minute+"分钟");
                stringBuilder.append(temp);
            }
        }else if(second -1 > 0){
            // At exactly 60,000 ms minute is still ceil(1000 / 1000f) = 1 while second is 60, so
            // this prints "1分钟".
            if (second == 60){
                temp = ("1分钟");
                stringBuilder.append(temp);
            }else {
                temp = (second+"秒");
                stringBuilder.append(temp);
            }
        }else{
            // Reached when every unit is below 2: gaps under 2,000 ms, and any dateCreated later
            // than server time, which makes s negative.
            temp = ("刚刚");
            stringBuilder.append(temp);
        }

        if (!stringBuilder.toString().equals("刚刚")){
            stringBuilder.append("前");
        }
        return stringBuilder.toString();
    }


    /**
     * The ParsePosition overload of parse returns null for text that does not match instead of
     * throwing. The catch therefore only sees failures such as an invalid or null pattern, and
     * both cases return null.
     */
    public static Date parseDate(String dataFormat, String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dataFormat, Locale.CHINESE);
            Date d = sdf.parse(date, new ParsePosition(0));
            return d;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据类型打开相应的界面
     */
    public static void openActivity(Context from, ActBean data, String type){
        if (data == null){
            return;
        }

        if ("ACTIVITY".equals(type)){
            ActActivity.launch(from, data);
        }

    }


    /**
     * detailBean must not be null, since its name and url are read at once; a null name becomes
     * empty in the message. The last argument receives the dialog's view and the dialog itself and
     * wires the author image, the share targets, copy-link, the system chooser and the comment
     * box.
     */
    public static void share(Context from, DetailBean detailBean){



        ShareDialog.launch("爱美屏推荐", "http://share.example/", "我在【爱美屏】下载了【"+ Strings.nullToEmpty(detailBean.name)+"】图标/壁纸快来围观吧~", "", from, null, R.layout.add_success_tips_dialog, (view, dialog) -> {
            GlideImageLoader.getInstance().displayNetImage(from, detailBean.url, R.drawable.placehold_profile_pic_148, R.drawable.placehold_profile_pic_148, (ImageView) view.findViewById(R.id.mAuthorHear));
            view.findViewById(R.id.weibo_share).setOnClickListener(v -> {
                dialog.shareMedia(SHARE_MEDIA.SINA);
            });
            view.findViewById(R.id.mCloseBtn).setOnClickListener(v -> {
                dialog.finish();
            });
            EditText editText = view.findViewById(R.id.mEditText);
            view.findViewById(R.id.copy_link_share).setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("http://share.example/");
                Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            });
            view.findViewById(R.id.more_share).setOnClickListener(v -> {
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT,  "http://share.example/");
                view.getContext().startActivity(Intent.createChooser(textIntent, "分享"));
            });
            // Empty text only shows a toast. With a ticket the comment is sent at once. Without
            // one, the stored login is cleared and the login screen opens, and the captured
            // content and editText are sent only if login reports success.
            view.findViewById(R.id.mSendBtn).setOnClickListener(v -> {
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(v.getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                }else {
                    TicketBean bean = TicketBean.getInstance(v.getContext());
                    if(bean != null && !TextUtils.isEmpty(bean.ticket)){
                        sendComment(v.getContext(), detailBean, content, editText);
                    }else {
                        logoutAndLogin(v.getContext(), "请先登录", new LoginListener() {
                            @Override
                            public void onLoginStatus(boolean status, String msg) {
                                if(status){
                                    sendComment(v.getContext(), detailBean, content, editText);
                                }
                            }
                        });
                    }
                }
            });
        });


    }


    /**
     * 根据类型打开相应的界面
     */
    public static void openDetail(Context from, DetailBean data, String type){
        if (data == null){
            return;
        }

        // A non-null primary_type always decides the screen and type is then ignored: 1 opens the
        // icon detail, 2 the wallpaper editor, 3 or 4 the group detail, and any other value opens
        // nothing. Without a primary_type, "ICON", "WALLPAPER" and "DIY" map to the same three
        // screens.
        if (data.primary_type != null){
            switch (data.primary_type){
                case 1:
                    IconDetailActivity.launchIconDetailMode(from, data);
                    break;
                case 2:
                    WallpaperEditorActivity.launch(from, data);
                    break;
                case 3:
                case 4:
                    GroupDetailActivity.start(from, data);
                    break;

            }
        }else {
            if ("ICON".equals(type)){
                IconDetailActivity.launchIconDetailMode(from, data);
            }else if ("WALLPAPER".equals(type)){
                WallpaperEditorActivity.launch(from, data);
            }else if ("DIY".equals(type)){
                GroupDetailActivity.start(from, data);
            }
        }
    }



    /**
     * Clears the local sign-in and opens the login screen. The push alias is unbound first because
     * the user id comes from the stored account, which is wiped right after along with the ticket.
     * A non-empty string selects the start overloads that take true and that string, and a
     * non-null listener the ones that take the listener. The -1 LoginStatusEvent goes out last,
     * after the wipe.
     */
    public static void logoutAndLogin(Context context, String string, LoginListener loginListener){
        AccountInfoBean accountInfoBean = AccountInfoBean.getInstance(context);
        if (accountInfoBean != null && accountInfoBean.getUser() != null && !TextUtils.isEmpty(accountInfoBean.getUser().user_id)){
            PushManager.getInstance().unBindAlias(context, accountInfoBean.getUser().user_id, true);
        }
        AccountInfoBean.updateAccountInfoBean(context, null);
        TicketBean.updateUserBean(context, null);
        if(TextUtils.isEmpty(string)) {
            if(loginListener != null) {
                LoginActivity.start(context, loginListener);
            }else {
                LoginActivity.start(context);
            }
        }else {
            if(loginListener != null) {
                LoginActivity.start(context, true, string, loginListener);
            }else {
                LoginActivity.start(context, true, string);
            }
        }

        EventBus.getInstance().postEvent(new LoginStatusEvent(-1));
    }


    /**
     * Unlike the comment path in share, this does not clear stored account data before opening
     * login. A login that reports failure starts no payment.
     */
    public static void payWithLoginCheck(Context context, String[] orderID, PaymentCallback payListener){
        TicketBean bean = TicketBean.getInstance(context);
        if(bean != null && !TextUtils.isEmpty(bean.ticket)){
            openPayOrder(context, orderID, payListener);
        }else {
            Toast.makeText(context, "请先登录后使用！", Toast.LENGTH_SHORT).show();
            LoginActivity.start(context, new LoginListener() {

                @Override
                public void onLoginStatus(boolean status, String msg) {
                    if(status){
                        openPayOrder(context, orderID, payListener);
                    }
                }
            });
        }
    }


    public static void openPayOrder(Context context, String[] orderID, PaymentCallback payListener){
        PayOrderActivity.start(context, orderID, payListener);
    }



    /**
     * 设置锁屏壁纸
     */

    public static boolean setLockScreenWallpaper(Context context, Bitmap bmp) {

        // Looks the lock-screen setter up by name on the device's WallpaperManager class, so it
        // only works where that public method exists. Returns true when the lookup and the call
        // finish without throwing. A NoSuchMethodException, or any failure inside the call, is
        // caught and gives false.
        try {

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

            Method method = null;

            Class<? extends WallpaperManager> wallpaperManagerClass = wallpaperManager.getClass();

            // Brand is compared in lowercase. One brand uses setLockScreenBitmap, and every other
            // brand, including the second one tested, looks up setBitmapToLockWallpaper.
            String brand = TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND.toLowerCase();
            if ("vivo".equals(brand)) {
                method = wallpaperManagerClass.getMethod("setLockScreenBitmap", new Class[]{Bitmap.class});
            } else if ("meizu".equals(brand)) {
                method = wallpaperManagerClass.getMethod("setBitmapToLockWallpaper", new Class[]{Bitmap.class});
            } else {
                method = wallpaperManagerClass.getMethod("setBitmapToLockWallpaper", new Class[]{Bitmap.class});
            }
            if (method != null) {
                method.invoke(wallpaperManager, bmp);
            }

            return true;

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;

    }


    /**
     * Leans to free whenever data is missing: a null bean, an empty is_free or a null id returns
     * true. is_free of "true" in any case, "1" or "y"/"Y" is free. Otherwise a null shouldBuy, an
     * empty price or a price of exactly "0.00" is free, and the rest returns !shouldBuy. Example:
     * is_free "0", shouldBuy true and price "6.00" give false, and so does price "0".
     */
    public  static boolean isFree(DetailBean data){
        if(data == null || TextUtils.isEmpty(data.is_free) || data.id == null){
            return true;
        }
        if("true".equals(data.is_free.toLowerCase()) || "1".equals(data.is_free)){
            return true;
        }else if("y".equals(data.is_free.toLowerCase())){
            return true;
        }else {
            if(data.shouldBuy == null){
                return true;
            }
            if(!TextUtils.isEmpty(data.price)) {
                if (!TextUtils.isEmpty(data.price) && data.price.equals("0.00")) {
                    return true;
                }else {
                    return !data.shouldBuy;
                }
            }else {
                return true;
            }
        }
    }



    /**
     * detailBean.user must not be null, since its user_id is passed as the author. A null map
     * shows a failure toast. A "success" message clears the input box and toasts success, and any
     * other message from the map is toasted as is.
     */
    private static void sendComment(Context context, DetailBean detailBean, String content, EditText editText){
        CommentSender.sendComment(context, String.valueOf(detailBean.id), detailBean.user.user_id, content, null, map -> {
            if(map == null){
                Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
            }else {
                String message = null;
                if("success".equals(map.get("message"))){
                    editText.setText("");
                    message = "评论成功";
                }else {
                    message = (String) map.get("message");
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
