/*
 * Abstract RecyclerView scroll listener that adds no members to its base.
 */
package com.normero.mvp.lib.base.listview.Interface;

import android.support.v7.widget.RecyclerView;

public abstract class IOnScrollListenr extends RecyclerView.OnScrollListener {
}
