/*
 * Implements the screen's model by forwarding each call to the matching Retrofit endpoint. Every
 * method builds a new Api for WallpaperItemApi with a fresh AppApiConfig, takes its service, calls
 * the endpoint with the caller's arguments unchanged, and composes the shared io_main transformer
 * onto the result. The bean classes' getPageAt methods build the parameter maps and create a new
 * module for each page request.
 */
package com.normero.imeiping.module.wallpaper.main.item;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperItemMoreBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperRecommendBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortOneBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortThirdBean;
import com.normero.imeiping.module.wallpaper.main.item.bean.WallpaperSortTwoBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperItemModule implements WallpaperItemContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        // The explicit type argument on io_main makes the transformer match this stream's element
        // type, so compose returns the Observable type the method declares.
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .request(id)
                .compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<ArrayList<WallpaperItemMoreBean>> getSearchList(HashMap params) {
        // The map arrives from WallpaperItemMoreBean with primary_type, second_type, size and page
        // keys, all as strings.
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .getSearchList(params)
                .compose(RxSchedulers.<ArrayList<WallpaperItemMoreBean>>io_main());
    }

    @Override
    public Observable<ArrayList<HomeDataBean<WallpaperRecommendBean>>> getRecommendWallpaperList(HashMap params) {
        // The wrapper list is returned whole; WallpaperRecommendBean keeps only the first group's
        // data.
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .getRecommendWallpaperList(params)
                .compose(RxSchedulers.<ArrayList<HomeDataBean<WallpaperRecommendBean>>>io_main());
    }

    @Override
    public Observable<ArrayList<WallpaperSortOneBean>> getSortList(HashMap params) {
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .getSortList(params)
                .compose(RxSchedulers.<ArrayList<WallpaperSortOneBean>>io_main());
    }

    @Override
    public Observable<ArrayList<WallpaperSortTwoBean>> getActivitySortList(HashMap params) {
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .getActivitySortList(params)
                .compose(RxSchedulers.<ArrayList<WallpaperSortTwoBean>>io_main());
    }

    @Override
    public Observable<ArrayList<WallpaperSortThirdBean>> getThirdSortList(HashMap params) {
        // WallpaperSortThirdBean sends size 100 and a fixed spec_type through this call.
        return new Api<WallpaperItemApi>(WallpaperItemApi.class, new AppApiConfig()).getApiService()
                .getThirdSortList(params)
                .compose(RxSchedulers.<ArrayList<WallpaperSortThirdBean>>io_main());
    }
}
