package com.normero.lib.account;

import android.support.annotation.NonNull;

import com.normero.lib.account.model.AccountBindOurAppModel;
import com.normero.lib.account.model.AccountBindThirdAppModel;
import com.normero.lib.account.model.AccountIsBindModel;
import com.normero.lib.account.model.AccountLoginThirdAppModel;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AccountContract {

    /**
     * View side. Outcomes of presenter actions arrive through onCallback and are identified by an
     * AccountEventType. The number and meaning of the trailing objects depend on that type, so
     * adding an event means matching sender and receiver.
     */
    interface IView extends BaseView {
        @Override
        void showMsg(String msg);

        /**
         * 回调
         */
        void onCallback(AccountEventType eventType, Object... objects);
    }

    /**
     * Model side. Each method returns an Observable for one request. The org variants add a create flag,
     * which AccountModule sends as the string "true" or "false". Here getVerificationCode takes
     * its type as a plain String, unlike the presenter's AccountVerificationType. changePWD
     * returns the base response only.
     */
    interface IModelCreate extends BaseModelCreate {

        /**
         * 根据密码登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password  密码
         * @return Observable - body
         */
        Observable<TicketBean> login(@NonNull IApiConfig apiConfig, String user_name, String password);

        /**
         * 使用加密方式进行登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password  密码
         * @return Observable - body
         */
        Observable<TicketBean> loginWithEncrypt(@NonNull IApiConfig apiConfig, String user_name, String password);

        /**
         * 根据验证码登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param code      验证码
         * @return Observable - body
         */
        Observable<TicketBean> loginByCode(@NonNull IApiConfig apiConfig, String user_name, String code);

        /**
         * 获取验证码
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param type      类型
         * @return Observable - body
         */
        Observable<BaseResponseModel> getVerificationCode(@NonNull IApiConfig apiConfig, String user_name, String type);

        /**
         * 根据密码企业登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password  密码
         * @param create    是否创建
         * @return Observable - body
         */
        Observable<TicketBean> onOrgLogin(@NonNull IApiConfig apiConfig, String user_name, String password, boolean create);

        /**
         * 根据验证码企业登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param code      验证码
         * @param create    是否创建
         * @return Observable - body
         */
        Observable<TicketBean> onOrgLoginByCode(@NonNull IApiConfig apiConfig, String user_name, String code, boolean create);

        /**
         * 使用加密方式进行企业登录
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password  密码
         * @param create    是否创建
         * @return Observable - body
         */
        Observable<TicketBean> onOrgLoginWithEncrypt(@NonNull IApiConfig apiConfig, String user_name, String password, boolean create);

        /**
         * 根据第三方属性来进行登录
         * @param apiConfig 接口配置
         * @param model     model
         * @return Observable - body
         */
        Observable<TicketBean> loginByThirdApp(@NonNull IApiConfig apiConfig, AccountLoginThirdAppModel model);

        /**
         * 根据第三方类型获取用户信息
         * @param apiConfig 接口配置
         * @param thirdType 第三方类型
         * @return Observable - body
         */
        Observable<TicketBean> getBindInfoByThirdType(@NonNull IApiConfig apiConfig, String thirdType);

        /**
         * 根据第三方类型获取用户绑定信息
         * @param apiConfig 接口配置
         * @param thirdType 第三方类型
         * @return  Observable - body
         */
        Observable<AccountIsBindModel> isBindByThirdType(@NonNull IApiConfig apiConfig, String thirdType);

        /**
         * 绑定旧用户或增加新用户
         * @param apiConfig 接口配置
         * @param model     model
         * @return Observable - body
         */
        Observable<TicketBean> onBindByThirdApp(@NonNull IApiConfig apiConfig, AccountBindThirdAppModel model);

        /**
         * 绑定旧用户或增加新用户
         * @param apiConfig 接口配置
         * @param model     model
         * @return Observable - body
         */
        Observable<BaseResponseModel> onBindByOurApp(@NonNull IApiConfig apiConfig, AccountBindOurAppModel model);

        /**
         * 从网络中获取用户信息
         * @param apiConfig 接口配置
         * @return  Observable - body
         */
        Observable<HashMap> getUserInfoFromHttp(@NonNull IApiConfig apiConfig);

        /**
         * 修改密码
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password 新密码
         */
        Observable<BaseResponseModel> changePWD(@NonNull IApiConfig apiConfig, String user_name, String password);

    }


    /**
     * Presenter side. Most actions return void and report back through IView.onCallback.
     * getUserInfo, getBindInfoByThirdType and isBindByThirdType instead hand an Observable back to the
     * caller, who handles those results. The four login methods and their org counterparts mirror
     * IModelCreate, so changes to one side need the other side updated too.
     */
    abstract class IPresenter extends BasePresenter<IModelCreate, IView> {

        /**
         * 根据密码登录
         */
        public abstract void login(@NonNull IApiConfig apiConfig, String userName, String password);
        /**
         * 使用加密方式登录
         */
        public abstract void loginWithEncrypt(@NonNull IApiConfig apiConfig, String userName, String password);

        /**
         * 根据密码企业登录
         */
        public abstract void onOrgLogin(@NonNull IApiConfig apiConfig, String userName, String password, boolean create);

        /**
         * 使用加密方式企业登录
         */
        public abstract void onOrgLoginWithEncrypt(@NonNull IApiConfig apiConfig, String userName, String password, boolean create);

        /**
         * 根据验证码登录
         */
        public abstract void loginByCode(@NonNull IApiConfig apiConfig, String userName, String code);

        /**
         * 根据验证码企业登录
         */
        public abstract void onOrgLoginByCode(@NonNull IApiConfig apiConfig, String userName, String code, boolean create);


        /**
         * 获取UserInfo
         */
        public abstract Observable<HashMap> getUserInfo(@NonNull IApiConfig apiConfig);

        /**
         * 获取验证码
         */
        public abstract void getVerificationCode(@NonNull IApiConfig apiConfig, String user_name, AccountVerificationType type);

        /**
         * 获取-登录账号
         */
        public abstract String getLoginAccount();

        /**
         * 获取-登录密码
         */
        public abstract String getLoginPassword();

        /**
         * 根据第三方属性来进行登录
         * @param apiConfig 接口配置
         * @param model     model
         */
        public abstract void loginByThirdApp(@NonNull IApiConfig apiConfig, AccountLoginThirdAppModel model);

        /**
         * 根据类型获取绑定信息
         */
        public abstract Observable<TicketBean> getBindInfoByThirdType(@NonNull IApiConfig apiConfig, String thirdType);

        /**
         * 根据类型获取是否绑定信息
         */
        public abstract Observable<AccountIsBindModel> isBindByThirdType(@NonNull IApiConfig apiConfig, String thirdType);

        /**
         * 绑定旧用户或增加新用户
         * @param apiConfig 接口配置
         * @param model     model
         */
        public abstract void onBindByThirdApp(@NonNull IApiConfig apiConfig, AccountBindThirdAppModel model);

        /**
         * 绑定旧用户或增加新用户
         * @param apiConfig 接口配置
         * @param model     model
         */
        public abstract void onBindByOurApp(@NonNull IApiConfig apiConfig, AccountBindOurAppModel model);

        /**
         * 修改密码
         * @param apiConfig 接口配置
         * @param user_name 用户名
         * @param password 新密码
         */
        public abstract void changePWD(@NonNull IApiConfig apiConfig, String user_name, String password);
    }
}
