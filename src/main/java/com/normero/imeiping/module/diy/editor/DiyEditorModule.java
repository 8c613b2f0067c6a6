/*
 * Model backing the editor: each call builds a Retrofit service for DiyEditorService with
 * AppApiConfig and composes RxSchedulers.io_main onto the returned observable. saveDiyImg is the
 * call the presenter uses to post the final DIY record.
 */
package com.normero.imeiping.module.diy.editor;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class DiyEditorModule implements DiyEditorContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new Api<>(DiyEditorService.class, new AppApiConfig()).getApiService().request(id).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HashMap> saveDiyImg(HashMap diyImageBean){
        return new Api<>(DiyEditorService.class, new AppApiConfig()).getApiService().saveDiyImg(diyImageBean).compose(RxSchedulers.io_main());
    }
}
