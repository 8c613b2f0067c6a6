/*
 * Views implement this to show messages and show or hide waiting.
 */
package com.normero.mvp.lib.base;

public interface BaseView {
    void showMsg(String msg);

    void showWaitProgress();

    void hideWaitProgress();

    /**
     * 自定义等待布局id，0为默认
     */
    int getDefaultWaitProgress();
}
