/*
 * Declares the settings MVP contract: a view that can show a message, a view variant that also
 * takes account callbacks, a Model that merges model creation with the SettingApi endpoints, and
 * an abstract presenter whose operations report results through RxJava Consumer callbacks.
 * SettingModule implements Model and SettingFragment implements SettingView.
 */
package com.normero.imeiping.module.mine.setting;

import com.normero.imeiping.module.bean.UserInfo;
import com.normero.lib.account.AccountContract;
import com.normero.lib.thirdutils.upload_file.UploadFileModel;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

public interface SettingContract {

    interface SettingView extends BaseView {
        void showMsg(String msg);
    }

    /**
     * Combines the message view with AccountContract.IView, so an implementer must satisfy both.
     */
    interface SettingAccountView extends SettingView, AccountContract.IView {

    }

    /**
     * Adds no methods of its own; SettingModule supplies each SettingApi call as an Observable.
     */
    interface Model extends  BaseModelCreate, SettingApi {

    }

    /**
     * Bound to Model and SettingView; each operation takes its inputs plus a Consumer that
     * receives the result, rather than returning a value.
     */
    abstract class SettingBasePresenter extends BasePresenter<Model,SettingView> {
        public abstract void loadMsgGroupCount(Consumer<ArrayList<HashMap>> callback);
        public abstract void removeBlackList2(String userId, Consumer<BaseResponseModel> callback);
        public abstract void loadThirdBindStatus(HashMap map, Consumer<HashMap<String, HashMap>> callback);
        public abstract void updateUserInfo(HashMap map, String img, String bgImg, Consumer<UserInfo> callback);
        public abstract void submitFeedbackWithImages(HashMap map, ArrayList<UploadFileModel> list, Consumer<BaseResponseModel> callback);
        public abstract void loadNotifySetting(HashMap map, Consumer<ArrayList<HashMap>> callback);
        public abstract void changeNotifySetting(HashMap map, Consumer<BaseResponseModel> callback);
        public abstract void clearNotifyMsg2(HashMap map, Consumer<BaseResponseModel> callback);
        public abstract void unbindUser(HashMap map, Consumer<BaseResponseModel> callback);
        public abstract void clearMessages(HashMap map, Consumer<HashMap<String, String>> callback);
    }
}
