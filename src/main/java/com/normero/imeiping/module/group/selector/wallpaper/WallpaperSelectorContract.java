/*
 * Ties the selector's MVP types together: an empty view contract, a model that is the Retrofit API
 * plus model creation, and a base presenter typed on both.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface WallpaperSelectorContract {


    public interface WallpaperSelectorView extends BaseView {
        
    }

    public interface Model extends WallpaperSelectorApi, BaseModelCreate {

    }

    abstract class WallpaperSelectorBasePresenter extends BasePresenter<Model, WallpaperSelectorView> {

    }

}
