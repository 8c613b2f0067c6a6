/*
 * Model for the editor: each call builds a new Api client for IconEditorApiService with
 * AppApiConfig. The resulting Observable is composed with io_main, so it works on an IO thread and
 * delivers on the main thread.
 */
package com.normero.imeiping.module.icon.editor.main;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.icon.editor.bean.ColorTypeModel;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.google.common.collect.Maps;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class IconEditorModule implements IconEditorContract.Model {

    @Override
    public Observable<ArrayList<ColorTypeModel>> getColorModel(HashMap params) {
        // The caller's params are not used; the body always holds type DIY_COLOR.
        HashMap<String, String> hashMap = Maps.newHashMap();
        hashMap.put("type", "DIY_COLOR");
        return new Api<>(IconEditorApiService.class, new AppApiConfig()).getApiService().getColorModel(hashMap).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new Api<>(IconEditorApiService.class, new AppApiConfig()).getApiService().request(url).compose(RxSchedulers.io_main());
    }
}
