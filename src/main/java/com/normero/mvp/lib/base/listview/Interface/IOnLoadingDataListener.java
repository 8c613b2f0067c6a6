/*
 * Called with the page number just before XRecyclerView subscribes to a page request.
 */
package com.normero.mvp.lib.base.listview.Interface;

public interface IOnLoadingDataListener {
    void onLoadingDataCallBack(int pageNo);
}
