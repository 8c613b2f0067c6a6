package com.normero.imeiping.module.mine.setting;

import com.normero.lib.account.AccountContract;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * Groups the view, model and presenter types of the settings screens.
 */
public interface SettingContract {

    interface SettingView extends BaseView {
        void showMsg(String msg);
    }

    /**
     * A settings view that also receives account callbacks.
     */
    interface SettingAccountView extends SettingView, AccountContract.IView {

    }

    /**
     * The model is just SettingApi's calls plus the model-creation base.
     */
    interface Model extends  BaseModelCreate, SettingApi {

    }

    abstract class SettingBasePresenter extends BasePresenter<Model,SettingView> {

    }
}
