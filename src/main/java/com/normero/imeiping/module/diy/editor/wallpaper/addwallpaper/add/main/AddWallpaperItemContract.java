/*
 * Ties the MVP pieces together. Model is the API interface itself plus BaseModelCreate, and the
 * view receives detail, hot-key, local-image and message results. The base presenter fixes the
 * model and view types that AddWallpaperItemPresenter inherits.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.bean.AddWallpaperLocalBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface AddWallpaperItemContract {
    interface Model extends AddWallpaperItemApi, BaseModelCreate {
    }

    interface AddWallpaperItemView extends BaseView {
        void showDetail(DetailBean detailBean);

        void showHotKeys(ArrayList<HotKeyBean> list);

        void showLocalWallpapers(ArrayList<AddWallpaperLocalBean> list);

        void showMessage(String message);
    }

    abstract class BaseAddWallpaperItemPresenter extends BasePresenter<Model, AddWallpaperItemView> {
    }
}
