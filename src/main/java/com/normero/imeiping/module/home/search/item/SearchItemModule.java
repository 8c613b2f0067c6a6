/*
 * Serves the result tabs' network calls. Each method builds a new Api client for SearchItemService
 * from AppApiConfig, calls the matching endpoint with the caller's argument and composes
 * RxSchedulers.io_main before returning. The three search methods reach the same endpoint and
 * differ only in the bean type that the response list is read into.
 */
package com.normero.imeiping.module.home.search.item;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.search.item.bean.GroupSearchPicBean;
import com.normero.imeiping.module.home.search.item.bean.IconSearchPicBean;
import com.normero.imeiping.module.home.search.item.bean.WallpaperSearchPicBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchItemModule implements SearchItemContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<SearchItemService>(SearchItemService.class, new AppApiConfig()).getApiService().request(id)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<IconSearchPicBean>> getIconSearchList(HashMap param) {
        return new Api<SearchItemService>(SearchItemService.class, new AppApiConfig()).getApiService().getIconSearchList(param)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<GroupSearchPicBean>> getGroupSearchList(HashMap param) {
        return new Api<SearchItemService>(SearchItemService.class, new AppApiConfig()).getApiService().getGroupSearchList(param)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ArrayList<WallpaperSearchPicBean>> getWallpaperSearchList(HashMap param) {
        return new Api<SearchItemService>(SearchItemService.class, new AppApiConfig()).getApiService().getWallpaperSearchList(param)
                .compose(RxSchedulers.io_main());
    }
}
