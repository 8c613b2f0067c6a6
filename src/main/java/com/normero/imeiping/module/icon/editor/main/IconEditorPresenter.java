/*
 * Presenter for the editor. It forwards shape and app selections to the bound view, and loads the
 * colour list through the model on the fragment's behalf.
 */
package com.normero.imeiping.module.icon.editor.main;

import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.icon.editor.bean.ColorTypeModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class IconEditorPresenter extends IconEditorContract.IconEditorBasePresenter {

    public void selectShape(int index) {
        mView.selectShape(index);
    }

    public void showAppInfo(AppInfoBean appInfo) {
        mView.showAppInfo(appInfo);
    }

    /**
     * Shows wait progress on subscribe and hides it on success or error. The callback runs only
     * with a non-null list, and never on error. Every view call checks mView for null, and the
     * subscription joins mRxManage.
     */
    public void loadColorList(Consumer<ArrayList<ColorTypeModel>> callback) {
        mRxManage.add(mModel.getColorModel(null).doOnSubscribe(disposable -> {
            if (mView != null) {
                mView.showWaitProgress();
            }
        }).subscribe(
            colors -> {
                if (colors != null && callback != null) {
                    callback.accept(colors);
                }
                if (mView != null) {
                    mView.hideWaitProgress();
                }
            },
            error -> {
                error.printStackTrace();
                if (mView != null) {
                    mView.hideWaitProgress();
                }
            }
        ));
    }
}
