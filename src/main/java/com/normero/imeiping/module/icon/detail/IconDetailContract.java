/*
 * Declares the MVP contract for icon detail. The model combines the network service with model
 * creation. The view exposes callbacks for comments, icon details, likes, similar and related
 * icons, related compositions and download state, and the base presenter ties the two types
 * together.
 */
package com.normero.imeiping.module.icon.detail;

import com.normero.imeiping.module.bean.CommentBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.icon.detail.bean.LikeResponeBean;
import com.normero.imeiping.module.icon.detail.bean.SRIconBean;
import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.BaseView;

import java.util.ArrayList;

public interface IconDetailContract {

    /**
     * Model adds no methods of its own; IconDetailModule implements it by forwarding each service
     * call.
     */
    interface Model extends IconDetailService, BaseModelCreate {}

    interface IconDetailView extends BaseView {
        void showComment(CommentBean bean);

        void showIconDetail(DetailBean detailBean);

        /**
         * 获取作品的评论
         * @param bean
         */
        void showCommentList(HomeDataBean<CommentBean> bean);

        /**
         * 点赞的结果返回
         * @param respone
         */
        void showLikeResult(LikeResponeBean respone);

        void showSimilarIcons(ArrayList<SRIconBean> similarIcons);

        void showDownloadState(boolean isDownloaded);

        /**
         * 获取相关图标列表
         * @param relatedIcons
         */
        void showRelatedIcons(ArrayList<SRIconBean> relatedIcons);

        /**
         * 获取相关组合列表
         * @param relatedCompose
         */
        void showRelatedCompose(ArrayList<SRIconBean> relatedCompose);
    }

    /**
     * Concrete presenters extend this class to get Model and IconDetailView as their typed model
     * and view.
     */
    abstract class IconDetailBasePresenter extends BasePresenter<Model, IconDetailView> {}

}
