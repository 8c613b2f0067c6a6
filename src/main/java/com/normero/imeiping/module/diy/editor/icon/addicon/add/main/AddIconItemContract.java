/*
 * Ties the screen's MVP pieces together: the presenter base is typed to this Model and view, and
 * the Model combines the Retrofit API with model creation. The view receives the selection and
 * hot-key callbacks.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.main;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AddIconItemContract {

    abstract class BaseAddIconItemPresenter extends BasePresenter<Model,AddIconItemView> {
    }

    interface Model extends AddIconItemApi, BaseModelCreate {

    }

    interface AddIconItemView extends BaseView {

        void onIconSelected(DetailBean bean);
        void onHotKeySearch(String key);
        void onIconDeselected(DetailBean bean);
    }
}
