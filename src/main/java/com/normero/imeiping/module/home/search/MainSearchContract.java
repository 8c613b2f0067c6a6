/*
 * Ties the search screen's MVP parts together: the model adds MainSearchService's calls to the
 * base model, and the view takes history removal, search results and hot keys from the presenter.
 */
package com.normero.imeiping.module.home.search;

import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface MainSearchContract {
    interface Model extends MainSearchService, BaseModelCreate {

    }

    interface View2 extends BaseView {
        void removeHistoryItem(int position);

        void showSearchResult(String history_key);

        void showHotKeys(ArrayList<HotKeyBean> result);
    }

    abstract class Presenter extends BasePresenter<MainSearchContract.Model, MainSearchContract.View2> {

    }
}
