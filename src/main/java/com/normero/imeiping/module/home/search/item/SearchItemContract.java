/*
 * Ties the MVP parts of the search result tabs together: the model adds SearchItemService's calls,
 * and the view and presenter add no methods.
 */
package com.normero.imeiping.module.home.search.item;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface SearchItemContract {
    interface Model extends SearchItemService, BaseModelCreate {

    }

    interface View2 extends BaseView {

    }

    abstract class Presenter extends BasePresenter<SearchItemContract.Model, SearchItemContract.View2> {

    }
}
