/*
 * Retrofit declarations for this screen's list endpoints. Each call sends a raw map as the request
 * body, except request(), which puts its id into the path, and returns an RxJava Observable of the
 * parsed response.
 */
package com.normero.imeiping.module.home.more;

import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.more.author.HomeMoreUserBean;
import com.normero.imeiping.module.home.more.bean.HomeMoreActivityBean;
import com.normero.imeiping.module.home.more.bean.HomeMoreIconBean;
import com.normero.imeiping.module.home.more.bean.RecommendIconBean;
import com.normero.imeiping.module.home.more.diy.HomeMoreDiyPicBean;
import com.normero.mvp.lib.base.BaseResponseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeMoreApi {

	/**
	 * The same search path backs getSearchIconList, getSearchActivityList and getDiyData; only the
	 * body map and the declared result type differ between them.
	 */
	@POST("/meiping/image/search")
	Observable<ArrayList<HomeMoreIconBean>> getSearchIconList(@Body HashMap map);

	@GET("url/{id}")
	Observable<BaseResponseModel> request(@Path("id") String id);

	/**
	 * Recommend endpoints wrap each result in HomeDataBean rather than returning bare items.
	 */
	@POST("/meiping/image/recommend/ICON")
	Observable<ArrayList<HomeDataBean<RecommendIconBean>>> getRecommendIconList(@Body HashMap map);

	@POST("/meiping/image/search")
	Observable<ArrayList<HomeMoreActivityBean>> getSearchActivityList(@Body HashMap map);

	//获取diy数据
	@POST("/meiping/image/search")
	Observable<ArrayList<HomeMoreDiyPicBean>> getDiyData(@Body HashMap map);

	@POST("/meiping/image/recommend/AUTHOR")
	Observable<ArrayList<HomeDataBean<HomeMoreUserBean>>> getRecommendAuthorList(@Body HashMap map);
}
