/*
 * Receives the page number and the error when a page request fails.
 */
package com.normero.mvp.lib.base.listview.Interface;

public interface IOnErrorDataListener {
    void onErrorDataCallBack(int pageNo, Throwable e);
}
