/*
 * Groups the add-wallpaper dialog's MVP types: an empty view interface, a model combining
 * AddWallpaperApi with BaseModelCreate, and an abstract presenter typed on both.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AddWallpaperDialogContract {

    interface AddWallpaperView extends BaseView {

    }

    interface Model extends AddWallpaperApi, BaseModelCreate {

    }

    abstract class AddWallpaperPresenter extends BasePresenter<AddWallpaperDialogContract.Model, AddWallpaperDialogContract.AddWallpaperView> {

    }

}
