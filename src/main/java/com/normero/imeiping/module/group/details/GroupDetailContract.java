/*
 * Defines the MVP contract for the group detail screen. The model exposes the network calls, the
 * view receives the detail, group list, liked users, comments and liked state, and the presenter
 * must implement loadDetail.
 */
package com.normero.imeiping.module.group.details;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailGroupBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface GroupDetailContract {


    /**
     * Combines the network interface with BaseModelCreate, so an implementing model serves the API
     * methods itself.
     */
    interface Model extends GroupDetailApi, BaseModelCreate {}

    interface View2 extends BaseView {

        void showDetail( GroupDetailBean bean);

        void showGroups( ArrayList<GroupDetailGroupBean> groups);

        void showLikeUsers( LikeResponeBean response);

        void showCommentList(HomeDataBean<CommentBean> response);

        void showComment(CommentBean bean);

        void setLiked(boolean liked);

    }

    /**
     * loadDetail is package-private, so only classes in this package can implement or call it.
     */
    abstract class BasePresenter2 extends BasePresenter<Model, View2> {
        abstract void loadDetail(String id);
    }
}
