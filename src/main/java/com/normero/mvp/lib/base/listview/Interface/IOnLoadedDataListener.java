/*
 * Called with the page number after a non-empty page, or when there is no page source.
 */
package com.normero.mvp.lib.base.listview.Interface;

public interface IOnLoadedDataListener {
    void onLoadedDataCallBack(int pageNo);
}
