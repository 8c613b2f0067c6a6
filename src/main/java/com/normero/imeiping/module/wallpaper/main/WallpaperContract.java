/*
 * Ties the wallpaper screen's MVP pieces together. The fragment implements the view contract. The
 * model contract merges the Retrofit WallpaperService methods with the model-creation base. The
 * abstract presenter base is typed over both.
 */
package com.normero.imeiping.module.wallpaper.main;

import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.bean.BannerBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.bean.MenuBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface WallpaperContract {

    interface WallpaperView extends BaseView {
        /**
         * redirectTo is the redirect_to value of the tapped banner, passed through unchanged to
         * the opener.
         */
        void showActivity(ActBean activityBean,String redirectTo);
        void showDetail(DetailBean detailBean,String redirectTo);
        void showBanners(ArrayList<BannerBean> list);
        void showMenus(ArrayList<MenuBean> list);
    }

    /**
     * Because Model extends WallpaperService, the model must supply every endpoint method.
     */
    interface Model extends WallpaperService, BaseModelCreate {
    }

    abstract class WallpaperBasePresenter extends BasePresenter<Model, WallpaperView> {
    }
}
