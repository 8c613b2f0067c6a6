/*
 * Sets up process-wide services when the app starts. onCreate stores the instance behind
 * getAppContext, initializes the encryption helper, logging and screen utilities, and registers
 * the update check. It then sets up sharing and analytics only in the main process, which it finds
 * by matching getProcessName against the package name. The update check is built from three
 * pieces: a URL made from AppApiConfig's base URL, a worker that fetches it over HttpURLConnection
 * with AppApiConfig's headers, and a parser that turns the JSON reply into an Update.
 */
package com.normero.imeiping;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.init.ShareConfig;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.secret.NormeroSecretUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.business.HttpException;
import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

public class IMeiPingApplication extends Application {

    /**
     * Assigned at the start of onCreate; until then getAppContext returns null.
     */
    private static Application instance;


    public static Context getAppContext() {
        return IMeiPingApplication.instance;
    }


    /**
     * Finds the calling process's name by matching its pid against the running-process list, and
     * returns null when the activity service is unavailable or no entry matches.
     */
    public static String getProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }

        return null;
    }

    /**
     * Acts only when passed true: the thread policy logs disk and network access on the calling
     * thread, and the VM policy logs leaked database or closeable objects and then kills the
     * process. onCreate passes false, so neither policy is installed.
     */
    private void enableStrictMode(boolean isDebug) {
        if (isDebug) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
    }

    private void initShare() {
        UMShareAPI.get(this);
        ShareConfig.initPlatforms();
    }

    private void initAnalytics() {
        // Turns off the share library's debug output and the analytics debug mode; the 5000 ms
        // sets how long the app may stay in the background before a new analytics session starts.
        Config.DEBUG = false;
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setSessionContinueMillis(5000);
    }

    private void initUpdate() {
        UpdateConfig.getConfig()
                .url(new AppApiConfig().getBaseUrl() + "common/appUpdate/update")
                .jsonParser(jsonRaw -> {
                    KLog.v("NormeroApplication", "apk升级检测信息：" + jsonRaw);
                    try {
                        // Each field is read in its own try, so a missing or wrongly typed key
                        // leaves only that setter uncalled and the rest of the Update still
                        // filled; a reply that is not a JSON object fails the cast, lands in the
                        // outer catch and yields an empty Update.
                        JSONObject json = (JSONObject) new JSONTokener(jsonRaw).nextValue();
                        Update update = new Update();
                        try {
                            update.setUpdateUrl(json.getString("version_url"));
                        } catch (Exception e) {
                        }
                        try {
                            update.setVersionCode(json.getInt("version_code"));
                        } catch (Exception e) {
                        }
                        try {
                            update.setVersionName(json.getString("version_name"));
                        } catch (Exception e) {
                        }
                        try {
                            update.setUpdateContent(json.getString("version_remark"));
                        } catch (Exception e) {
                        }
                        try {
                            // An update_flag of 1 marks the update as forced; any other number,
                            // such as 0 or 2, leaves it optional.
                            update.setForced(json.getInt("update_flag") == 1);
                        } catch (Exception e) {
                        }
                        // Ignore is set to false on every reply that parses.
                        update.setIgnore(false);
                        return update;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return new Update();
                })
                .checkWorker(new UpdateWorker() {
                    @Override
                    protected String check(CheckEntity entity) throws IOException {
                        final HttpURLConnection urlConnection;
                        // Fetches entity.getUrl() with a GET, caching off and a 10-second connect
                        // timeout.
                        urlConnection = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
                        urlConnection.setDoInput(true);
                        urlConnection.setUseCaches(false);
                        urlConnection.setConnectTimeout(10 * 1000);
                        urlConnection.setRequestMethod("GET");
                        //配置header信息
                        Iterator iterator = new AppApiConfig().getHeadMap().entrySet().iterator();
                        // Copies every entry of AppApiConfig's header map onto the request, using
                        // toString on keys and values.
                        for (Map.Entry entry; iterator.hasNext(); ) {
                            entry = (Map.Entry) iterator.next();
                            urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                        }
                        urlConnection.connect();

                        int responseCode = urlConnection.getResponseCode();
                        // Any status outside 200–299 closes the connection and throws
                        // HttpException with the code and message, so check returns only success
                        // bodies.
                        if (responseCode < 200 || responseCode >= 300) {
                            urlConnection.disconnect();
                            throw new HttpException(responseCode, urlConnection.getResponseMessage());
                        }

                        StringBuilder builder = new StringBuilder();
                        // The body is decoded as UTF-8 and joined without line breaks, so a JSON
                        // reply split across lines still parses; the finally disconnects whether
                        // reading succeeds or throws.
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"))) {
                            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                                builder.append(line);
                            }
                        } finally {
                            urlConnection.disconnect();
                        }
                        return builder.toString();
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load when onCreate uses them.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        // Set before super.onCreate so getAppContext already works for everything started from
        // here.
        instance = this;
        super.onCreate();

        new NormeroSecretUtils();//初始化加密库
        enableStrictMode(false);

        KLog.init(false);
        ScreenUtil.init(IMeiPingApplication.this);

        // The update check is configured in every process, unlike sharing and analytics below.
        initUpdate();
        // 服务进程不需要初始化
        if (this.getApplicationInfo().packageName.equals(getProcessName(getApplicationContext()))) {
            // Only the main process has a name equal to the package name; a null from
            // getProcessName also skips this branch, because equals(null) is false.
            initShare();
            initAnalytics();
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
