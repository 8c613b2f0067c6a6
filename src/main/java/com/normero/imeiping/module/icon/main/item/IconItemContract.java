/*
 * Ties the icon screens' MVP pieces together: the model is the Retrofit API plus BaseModelCreate,
 * and the presenter base is typed to that model and IconItemView.
 */
package com.normero.imeiping.module.icon.main.item;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface IconItemContract {

    //视图
    interface IconItemView extends BaseView {

    }

    //model
    interface Model extends IconItemApi, BaseModelCreate {

    }

    //逻辑处理层
    abstract class IconItemBasePresenter extends BasePresenter<Model, IconItemView> {

    }
}
