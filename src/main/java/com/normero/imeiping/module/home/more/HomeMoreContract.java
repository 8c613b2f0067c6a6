/*
 * Groups the presenter base, view and model types of this screen; the model is HomeMoreApi plus
 * BaseModelCreate.
 */
package com.normero.imeiping.module.home.more;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface HomeMoreContract {
	abstract class HomeMoreBasePresenter extends BasePresenter<Model, HomeMoreView> {
	}

	interface HomeMoreView extends BaseView {

	}

	interface Model extends HomeMoreApi, BaseModelCreate {

	}
}
