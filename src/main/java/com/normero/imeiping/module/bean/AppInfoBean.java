/*
 * Describes one launchable activity: its ActivityInfo, a ComponentName built from it and its
 * label. The icon is decoded on demand and cached through a weak reference, so the garbage
 * collector may reclaim it and getDrawable reloads it. Only activityInfo, componentName and
 * appName pass through a Parcel. icon_url and the cached bitmap are not carried across, and
 * neither is the sample size set by the main constructor, so parceled copies decode icons at full
 * size.
 */
package com.normero.imeiping.module.bean;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.socks.library.KLog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class AppInfoBean implements Parcelable, IListBean {
    public String icon_url;
    /**
     * 应用的 Activity 信息
     */
    public ActivityInfo activityInfo;
    /**
     * 应用的执行 Activity
     */
    public ComponentName componentName;
    /**
     * 应用名称
     */
    public String appName;
    /**
     * Created by every constructor, but only the ActivityInfo constructor sets its sample size.
     * Otherwise it keeps the default, which decodes at full size.
     */
    private BitmapFactory.Options options = new BitmapFactory.Options();

    public AppInfoBean(ActivityInfo activityInfo, PackageManager packageManager) {
        this.activityInfo = activityInfo;
        this.componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        // loadLabel falls back to the package or activity name when no label is set, so the name
        // is not null here.
        this.appName = activityInfo.loadLabel(packageManager).toString();

        // A sample size of 2 halves each side: a 192x192 icon decodes to 96x96, a quarter of the
        // memory.
        options.inSampleSize = 2;
    }

    private WeakReference<Bitmap> mIconBmpWeak;

    protected AppInfoBean(Parcel in) {
        // Reads in the same order writeToParcel writes.
        activityInfo = in.readParcelable(ActivityInfo.class.getClassLoader());
        componentName = in.readParcelable(ComponentName.class.getClassLoader());
        appName = in.readString();
    }

    public AppInfoBean() {
    }

    public static final Creator<AppInfoBean> CREATOR = new Creator<AppInfoBean>() {
        public AppInfoBean createBean(Parcel source) {
            AppInfoBean mAppInfo = new AppInfoBean();
            // The read order here must match writeToParcel: activityInfo, then componentName, then
            // appName. A mismatch reads wrong values.
            mAppInfo.activityInfo = source.readParcelable(this.getClass().getClassLoader());
            mAppInfo.componentName = source.readParcelable(this.getClass().getClassLoader());
            mAppInfo.appName = source.readString();
            return mAppInfo;
        }

        @Override
        public AppInfoBean createFromParcel(Parcel parcel) {
            return createBean(parcel);
        }

        public AppInfoBean[] createBeanArray(int size) {
            return new AppInfoBean[size];
        }

        @Override
        public AppInfoBean[] newArray(int i) {
            return createBeanArray(i);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(activityInfo, flags);
        dest.writeParcelable(componentName, flags);
        dest.writeString(appName);
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int index, int size, D searchParams, IApiConfig config) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Silently does nothing on a null manager or a null activityInfo. An icon id of 0 also leaves
     * the cache as it was. A failure such as a package that is no longer installed is logged and
     * likewise leaves the cache as it was.
     */
    public void loadDrawableRes(PackageManager packageManager) {

        if (packageManager == null) {
            return;
        }
        if (activityInfo == null) {
            return;
        }
        int drawableRes;
        drawableRes = this.activityInfo.getIconResource();
        if (drawableRes != 0) {
            try {
                Resources e = packageManager.getResourcesForApplication(this.activityInfo.applicationInfo);
                // decodeResource can return null, and in that case this stores a reference that
                // holds nothing.
                this.mIconBmpWeak = new WeakReference<>(BitmapFactory.decodeResource(e, drawableRes, options));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Loads the icon on first use. If the cached bitmap has been collected, it reloads once and
     * returns whatever that reload gives. The result is null when there is no icon resource, when
     * loading fails, or when the manager is null.
     */
    public Bitmap getDrawable(PackageManager pm) {
        if (pm == null) {
            KLog.e("AppInfoBean", "PackageManager 不能为 null");
            return null;
        }
        if (mIconBmpWeak == null) {
            loadDrawableRes(pm);
        }
        if (mIconBmpWeak == null) {
            return null;
        } else {
            Bitmap bitmap = mIconBmpWeak.get();
            if (bitmap == null) {
                loadDrawableRes(pm);
                bitmap = mIconBmpWeak.get();
            }
            return bitmap;
        }


    }
}
