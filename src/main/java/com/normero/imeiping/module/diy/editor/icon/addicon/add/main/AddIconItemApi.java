/*
 * Declares the Retrofit endpoints the icon picker calls. One GET takes a path segment from the
 * caller, and four POSTs send a caller-built map as the request body. The POSTs emit typed lists
 * of recommended icons, hot search keys, search results and favorites.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconCollectBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconRecomendBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconSearchBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddIconItemApi {
    /**
     * The argument replaces the {id} placeholder, so the request goes to url/<value> relative to
     * the configured base URL.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @POST("/meiping/image/recommend/ICON")
    Observable<ArrayList<HomeDataBean<AddIconRecomendBean>>> getRecommendIconList(@Body HashMap params);

    @POST("/meiping/imageHotKey/lisForPage")
    Observable<ArrayList<HotKeyBean>> getHotKeyList(@Body HashMap params);

    @POST("/meiping/image/search")
    Observable<ArrayList<AddIconSearchBean>> getIconSearchList(@Body HashMap map);

    @POST("/meiping/image/favor")
    Observable<ArrayList<AddIconCollectBean>> getCollectList(@Body HashMap map);
}
