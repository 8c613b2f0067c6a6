/*
 * Groups the screen's MVP types. The model joins the Retrofit service interface with
 * BaseModelCreate, and the abstract presenter is typed on that model and the view interface.
 */
package com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AddWallpaperContract
{

    interface Model extends AddWallpaperService, BaseModelCreate
    {

    }

    interface AddWallpaperView extends BaseView
    {

    }

    abstract class AddWallpaperPresenter extends BasePresenter<Model,AddWallpaperView>
    {

    }
}
