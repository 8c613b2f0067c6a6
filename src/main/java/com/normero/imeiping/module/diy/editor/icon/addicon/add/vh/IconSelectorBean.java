/*
 * Parcelable wrapper around one DetailBean, which it writes and reads with Java serialization, so
 * DetailBean must be Serializable.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.vh;

import android.os.Parcel;
import android.os.Parcelable;

import com.normero.imeiping.module.bean.DetailBean;

public class IconSelectorBean implements Parcelable{
    public DetailBean detail;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(detail);
    }


    public static final Parcelable.Creator<IconSelectorBean> CREATOR = new Parcelable.Creator<IconSelectorBean>() {

        @Override
        public IconSelectorBean createFromParcel(Parcel source) {
            IconSelectorBean bean = new IconSelectorBean();
            // This must mirror writeToParcel, which writes only this one field, so any new field
            // has to be added to both in the same order.
            bean.detail = (DetailBean) source.readSerializable();
            return bean;
        }

        @Override
        public IconSelectorBean[] newArray(int size) {
            return new IconSelectorBean[size];
        }
    };
}
