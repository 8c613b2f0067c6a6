/*
 * Ties the editor's MVP pieces together. The model exposes the API calls; the view receives shape,
 * background and app-selection updates; the base presenter is typed over both.
 */
package com.normero.imeiping.module.icon.editor.main;

import android.graphics.drawable.Drawable;

import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface IconEditorContract {

    interface Model extends IconEditorApiService, BaseModelCreate {

    }

    /**
     * Callbacks the presenter forwards to the fragment: a shape index, a background drawable (null
     * asks for regeneration), and the chosen app.
     */
    interface IconEditorView extends BaseView {
        void selectShape(int index);

        void setCanvasBackground(Drawable drawable);

        void showAppInfo(AppInfoBean appInfo);
    }

    abstract class IconEditorBasePresenter extends BasePresenter<Model, IconEditorView> {
    }
}
