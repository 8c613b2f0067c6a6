/*
 * Ties the list screen's MVP pieces together: the model exposes the API calls plus model creation,
 * and the presenter base binds that model to the view.
 */
package com.normero.imeiping.module.wallpaper.more;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WallpaperMoreContract{

    interface WallpaperMoreView extends BaseView {

    }

    interface Model extends WallpaperMoreApi, BaseModelCreate {

    }

    abstract class BaseWallpaperMorePresenter extends BasePresenter<Model, WallpaperMoreView> {

    }

}
