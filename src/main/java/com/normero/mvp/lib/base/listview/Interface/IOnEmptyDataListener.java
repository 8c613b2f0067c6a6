/*
 * Called by XRecyclerView with the page number when a loaded page is empty.
 */
package com.normero.mvp.lib.base.listview.Interface;

public interface IOnEmptyDataListener {
    void onEmptyDataCallBack(int pageNo);
}
