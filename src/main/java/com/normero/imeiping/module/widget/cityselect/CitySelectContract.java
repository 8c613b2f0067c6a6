/*
 * Ties the city picker's presenter, model and view together by binding BasePresenter's type
 * parameters to the model and view interfaces declared here.
 */
package com.normero.imeiping.module.widget.cityselect;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface CitySelectContract {
    abstract class CitySelectPresenterBase extends BasePresenter<IModleCreate, CitySelectView> {
    }

    interface IModleCreate extends BaseModelCreate {
    }

    interface CitySelectView extends BaseView {
    }
}
