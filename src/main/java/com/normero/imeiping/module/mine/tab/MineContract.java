package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

/**
 * Groups the model, view and presenter types for the mine tab. The model combines the MineApi
 * endpoints with model creation.
 */
public interface MineContract {
    interface Model extends MineApi, BaseModelCreate {
    }
    interface MineView extends BaseView {

        @Override
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, MineView> {

    }
}
