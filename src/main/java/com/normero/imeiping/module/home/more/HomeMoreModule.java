/*
 * Implements the screen's model by forwarding each HomeMoreApi call to a Retrofit service and
 * applying RxSchedulers.io_main() to the returned Observable. Each method builds a fresh Api with
 * a new AppApiConfig on every call. Callers such as HomeMoreUserBean construct a HomeMoreModule
 * directly instead of receiving one.
 */
package com.normero.imeiping.module.home.more;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.more.author.HomeMoreUserBean;
import com.normero.imeiping.module.home.more.bean.HomeMoreActivityBean;
import com.normero.imeiping.module.home.more.bean.HomeMoreIconBean;
import com.normero.imeiping.module.home.more.bean.RecommendIconBean;
import com.normero.imeiping.module.home.more.diy.HomeMoreDiyPicBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeMoreModule implements HomeMoreContract.Model {

	@Override
	public Observable<ArrayList<HomeMoreIconBean>> getSearchIconList(HashMap hashMap) {
		// The map is passed through unchanged as the request body; nothing here checks it, so
		// supplying the right keys is up to the caller.
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.getSearchIconList(hashMap)
				.compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<ArrayList<HomeDataBean<RecommendIconBean>>> getRecommendIconList(HashMap hashMap) {
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.getRecommendIconList(hashMap)
				.compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<ArrayList<HomeMoreActivityBean>> getSearchActivityList(HashMap hashMap) {
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.getSearchActivityList(hashMap)
				.compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<ArrayList<HomeMoreDiyPicBean>> getDiyData(HashMap params) {
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.getDiyData(params)
				.compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<ArrayList<HomeDataBean<HomeMoreUserBean>>> getRecommendAuthorList(HashMap hashMap) {
		// Used by HomeMoreUserBean, which unwraps only the first HomeDataBean of the result.
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.getRecommendAuthorList(hashMap)
				.compose(RxSchedulers.io_main());
	}

	@Override
	public Observable<BaseResponseModel> request(String appId) {
		// appId fills the {id} path segment of the url endpoint.
		return new Api<>(HomeMoreApi.class, new AppApiConfig())
				.getApiService()
				.request(appId)
				.compose(RxSchedulers.io_main());
	}
}
