/*
 * Implements the settings Model by forwarding each call to the SettingApi endpoint of the same
 * name. Each method builds a new service from Api with a new AppApiConfig, calls it, and composes
 * RxSchedulers.io_main() onto the result before returning it. The class holds no fields, so calls
 * share no state.
 */
package com.normero.imeiping.module.mine.setting;

import com.normero.imeiping.api.AppApiConfig;
import com.normero.imeiping.module.bean.UserInfo;
import com.normero.imeiping.module.mine.setting.bean.BlackListBean;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.mvp.lib.api.Api;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingModule  implements SettingContract.Model{

    @Override
    public Observable<BaseResponseModel> clearNotifyMsg(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // compose applies the io_main transformer to the endpoint's Observable; the same step
        // appears in every method here.
        return api.clearNotifyMsg(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<HashMap<String, String>> clearupMessage(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // The endpoint answers with a string-to-string map, passed through unchanged.
        return api.clearupMessage(params).compose(RxSchedulers.<HashMap<String, String>>io_main());
    }

    @Override
    public Observable<ArrayList<BlackListBean>> getBlackList() {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Like getMsgGroupCount, this endpoint takes no parameters.
        return api.getBlackList().compose(RxSchedulers.<ArrayList<BlackListBean>>io_main());
    }

    @Override
    public Observable<BaseResponseModel> getChangeNotifySetting(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // The params map goes to the endpoint as given; nothing here checks its keys.
        return api.getChangeNotifySetting(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<ArrayList<HashMap>> getMsgGroupCount() {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Rows come back as raw HashMaps, so callers read fields by key.
        return api.getMsgGroupCount().compose(RxSchedulers.<ArrayList<HashMap>>io_main());
    }

    @Override
    public Observable<ArrayList<HashMap>> getNotifyMsgSetting(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        return api.getNotifyMsgSetting(params).compose(RxSchedulers.<ArrayList<HashMap>>io_main());
    }

    @Override
    public Observable<ArrayList<SysMsgListBean>> getSysMsgList(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Returns typed SysMsgListBean rows; the presenter contract has no method for this list.
        return api.getSysMsgList(params).compose(RxSchedulers.<ArrayList<SysMsgListBean>>io_main());
    }

    @Override
    public Observable<HashMap<String, HashMap>> getThirdBindStatusList(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Values in the result map are themselves untyped HashMaps.
        return api.getThirdBindStatusList(params).compose(RxSchedulers.<HashMap<String, HashMap>>io_main());
    }

    @Override
    public Observable<BaseResponseModel> onFeedback(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        return api.onFeedback(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<BaseResponseModel> removeBlackList(String params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Takes a single String instead of a map; it is handed to the endpoint unchanged.
        return api.removeBlackList(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<BaseResponseModel> request(String params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // Also takes a single String, passed through as is.
        return api.request(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<BaseResponseModel> unBindUser(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // The params map is forwarded unchanged, as in every other map-taking method.
        return api.unBindUser(params).compose(RxSchedulers.<BaseResponseModel>io_main());
    }

    @Override
    public Observable<UserInfo> updatePeopleInfo(HashMap params) {
        SettingApi api = new Api<>(SettingApi.class, new AppApiConfig()).getApiService();
        // The only endpoint here that returns a typed UserInfo.
        return api.updatePeopleInfo(params).compose(RxSchedulers.<UserInfo>io_main());
    }

}
