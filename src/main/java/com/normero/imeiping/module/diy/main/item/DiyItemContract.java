/*
 * Ties the DIY view, the model, which is the Retrofit interface plus model creation, and the
 * presenter base typed on both.
 */
package com.normero.imeiping.module.diy.main.item;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DiyItemContract {

    interface DiyItemView extends BaseView {

    }

    interface Model extends DiyItemApi, BaseModelCreate {

    }

    abstract class DiyItemBasePresenter extends BasePresenter<DiyItemContract.Model, DiyItemView> {

    }
}
