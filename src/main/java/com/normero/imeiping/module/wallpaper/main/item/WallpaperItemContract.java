/*
 * Ties the wallpaper item screen's MVP pieces together: the model combines every WallpaperItemApi
 * endpoint with BaseModelCreate, and the presenter base binds that model to the empty view
 * interface.
 */
package com.normero.imeiping.module.wallpaper.main.item;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WallpaperItemContract {
    interface Model extends WallpaperItemApi, BaseModelCreate {

    }

    interface WallpaperItemView extends BaseView {

    }

    public abstract class WallpaperItemPresenterBase extends BasePresenter<Model, WallpaperItemView> {

    }
}
