/*
 * Binds the icon dialog's MVP types together: the model is the `UrlApi` request plus model
 * creation, the view adds nothing to `BaseView`, and the presenter base is typed on both.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface AddIconDialogContract {

    interface Model extends UrlApi,BaseModelCreate {

    }

    interface AddIconDialogView extends BaseView{

        }

    abstract class AddIconDialogBasePresenter extends BasePresenter<Model,AddIconDialogView>{


    }
}
