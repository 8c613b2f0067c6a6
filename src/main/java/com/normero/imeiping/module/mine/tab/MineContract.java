/*
 * Ties the user page's model, view and presenter together. The model is the full MineApi plus
 * BaseModelCreate. The view only needs to show messages. The presenter exposes five actions, each
 * reporting the server response through a Consumer callback.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.BaseView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public interface MineContract {
    interface Model extends MineApi, BaseModelCreate {
    }
    interface MineView extends BaseView {

        @Override
        void showMsg(String msg);
    }

    /**
     * Each action passes the BaseResponseModel to the given Consumer. MineFragment uses this
     * callback to update counters after focusing or unfocusing.
     */
    abstract class Presenter extends BasePresenter<Model, MineView> {
        public abstract void removeBlacklist(String user_id, Consumer<BaseResponseModel> action);
        public abstract void focusUser(HashMap hashMap, Consumer<BaseResponseModel> action);
        public abstract void cancelFocus(HashMap hashMap, Consumer<BaseResponseModel> action);
        public abstract void addBlacklist(HashMap hashmap, Consumer<BaseResponseModel> action);
        public abstract void report(HashMap hashmap, Consumer<BaseResponseModel> action);
    }
}
