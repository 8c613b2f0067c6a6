/*
 * Acts as the item type for the user list and, through getPageAt, fetches each page of ranked
 * authors and emits the data of the first wrapper in the response.
 */
package com.normero.imeiping.module.home.more.author;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.home.more.HomeMoreModule;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class HomeMoreUserBean extends UserInfo implements IListBean {

	@Override
	public <D extends Serializable> Observable getPageAt(int page, int page_size, D extra, IApiConfig apiConfig) {
		// Page size is fixed at 10; page_size, extra and apiConfig are not read.
		HashMap map = Maps.newHashMap();
		map.put("size", String.valueOf(10));
		map.put("page", String.valueOf(page));
		map.put("queryBy", "byRank");

		return new HomeMoreModule()
				.getRecommendAuthorList(map)
				.flatMap(o -> {
					// A null or empty response, or a null first element, completes without
					// emitting. Otherwise only element 0 is used, so a response [A, B] emits
					// A.data.
					if (o == null || o.isEmpty() || o.get(0) == null)
						return Observable.empty();
					return Observable.just(o.get(0).data);
				});
	}
}
