/*
 * Ties the comment screen's MVP types together: the view takes messages and reply targets, the
 * presenter is typed on that view, and the Model is CommentService plus BaseModelCreate.
 */
package com.normero.imeiping.module.comment;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

public interface CommentAllContract {

    interface CommentAllView extends BaseView{
        void setReplyTarget(CommentBean bean);

        @Override
        void showMsg(String msg);
    }

    abstract class CommentAllBasePresenter extends BasePresenter<Model, CommentAllView> {

    }

    interface Model extends CommentService,BaseModelCreate {
    }
}
