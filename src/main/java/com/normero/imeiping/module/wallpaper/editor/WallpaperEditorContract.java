/*
 * Ties the editor's MVP types together. The view receives loaded details and favorite results, the
 * model exposes the same calls as WallpaperEditorService, and the base presenter is typed over
 * both.
 */
package com.normero.imeiping.module.wallpaper.editor;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WallpaperEditorContract {
     interface WallpaperEditorView extends BaseView{
        void showDetail(DetailBean bean);
        void setFavorited(boolean favor);
    }

     interface Model extends WallpaperEditorService,BaseModelCreate {
    }

    abstract  class WallpaperEditorBasePresenter extends BasePresenter<Model,WallpaperEditorView>{}

}
