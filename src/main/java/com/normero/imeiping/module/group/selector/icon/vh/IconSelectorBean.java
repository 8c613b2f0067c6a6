/*
 * Holds one icon-selector entry: a picture (picBean), the app bound to it (appInfoBean) and a
 * selection flag, and moves it across a Parcel so that lists of entries can travel in Fragment
 * arguments.
 */
package com.normero.imeiping.module.group.selector.icon.vh;

import android.os.Parcel;
import android.os.Parcelable;

import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;

import io.reactivex.Observable;

import java.io.Serializable;

public class IconSelectorBean implements Parcelable, IListBean {

    public DetailBean picBean;
    /**
     * A null appInfoBean marks an entry with no app chosen yet, and the view holders branch on it.
     */
    public AppInfoBean appInfoBean;
    public boolean isSelect;

    public IconSelectorBean()
    {

    }

    public static final Creator<IconSelectorBean> CREATOR = new Creator<IconSelectorBean>() {
        @Override
        public IconSelectorBean createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel writes them: picBean as a Serializable,
            // then appInfoBean. isSelect is not written, so a rebuilt bean starts unselected.
            IconSelectorBean bean = new IconSelectorBean();
            bean.picBean = (DetailBean)in.readSerializable();
            bean.appInfoBean = in.readParcelable(getClass().getClassLoader());
            return bean;
        }

        @Override
        public IconSelectorBean[] newArray(int size) {
            return new IconSelectorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(picBean);
        dest.writeParcelable(appInfoBean, flags);
    }

    @Override
    public <D extends Serializable> Observable getPageAt(int page, int pageSize, D requestModel, IApiConfig apiService) {
        return null;
    }
}
