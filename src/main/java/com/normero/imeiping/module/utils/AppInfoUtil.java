package com.normero.imeiping.module.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.normero.imeiping.module.bean.AppInfoBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The apps a user can put an icon on: the launcher entries of the installed packages.
 */
public class AppInfoUtil {

    /**
     * Every launcher entry, this app's own included, in the order the PackageManager gives them.
     */
    public static List<AppInfoBean> getLauncherApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfoBean> apps = new ArrayList<>();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos != null) {
            for (ResolveInfo info : infos) {
                apps.add(new AppInfoBean(info.activityInfo, pm));
            }
        }
        return apps;
    }

    /**
     * The other apps' launcher entries, sorted by name.
     */
    public static List<AppInfoBean> getInstalledApps(Context context) {
        List<AppInfoBean> apps = new ArrayList<>();
        for (AppInfoBean app : getLauncherApps(context)) {
            if (!context.getPackageName().equals(app.activityInfo.packageName)) {
                apps.add(app);
            }
        }
        final Collator collator = Collator.getInstance(Locale.CHINESE);
        Collections.sort(apps, (a, b) -> collator.compare(a.appName, b.appName));
        return apps;
    }

    public static List<AppInfoBean> getAppList(Context context) {
        return getInstalledApps(context);
    }
}
