/*
 * Contract tying the editor's view, model and presenter: the model adds DiyEditorService's network
 * calls to BaseModelCreate, and the presenter is typed on both.
 */
package com.normero.imeiping.module.diy.editor;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface DiyEditorContract {

    interface DiyEditorView extends BaseView {
        @Override
        void showMsg(String msg);
    }

    interface Model extends DiyEditorService, BaseModelCreate {
    }

    abstract class DiyEditorPresenter extends BasePresenter<DiyEditorContract.Model, DiyEditorContract.DiyEditorView> {
    }
}
