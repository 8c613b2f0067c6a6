/*
 * Declares the Retrofit endpoints for the result tabs. request fills the url/{id} path with id.
 * The three POST methods each send the map as the body to the same /meiping/image/search path, and
 * each reads the reply as a list of a different bean. The method called therefore decides whether
 * the reply is parsed as icons, groups or wallpapers.
 */
package com.normero.imeiping.module.home.search.item;

import com.normero.imeiping.module.home.search.item.bean.GroupSearchPicBean;
import com.normero.imeiping.module.home.search.item.bean.IconSearchPicBean;
import com.normero.imeiping.module.home.search.item.bean.WallpaperSearchPicBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SearchItemService {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/meiping/image/search")
    Observable<ArrayList<IconSearchPicBean>> getIconSearchList(@Body HashMap param);

    @POST("/meiping/image/search")
    Observable<ArrayList<GroupSearchPicBean>> getGroupSearchList(@Body HashMap param);

    @POST("/meiping/image/search")
    Observable<ArrayList<WallpaperSearchPicBean>> getWallpaperSearchList(@Body HashMap param);
}
