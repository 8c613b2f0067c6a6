/*
 * Sends comments and replies through the Model and reports results both on screen and through a
 * caller callback. Progress shows on subscribe and hides on success or error. It uses the attached
 * view when there is one and otherwise the baseView argument, so it also works with the null view
 * CommentSender sets. Errors never reach the callback as exceptions; they become a map whose
 * "message" is a failure text, which callers tell apart from the server's "success".
 */
package com.normero.imeiping.module.comment;

import com.normero.mvp.lib.base.BaseView;
import com.google.common.collect.Maps;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CommentAllPresenter extends CommentAllContract.CommentAllBasePresenter{

    void sendComment2(HashMap params, BaseView baseView,  Consumer<HashMap>onSuccess){
        mRxManage.add(mModel.sendComment(params).doOnSubscribe(disposable -> {
            if (mView != null)
                mView.showWaitProgress();
            else{
                if(baseView!=null)
                    baseView.showWaitProgress();
            }
        }).subscribe(hashMap -> {
            // A null response only toasts a failure through mView; onSuccess is not called.
            if(hashMap != null){
                if(mView!=null)
                    mView.showMsg("评论成功");
                if(onSuccess!=null) onSuccess.accept(hashMap);
            }else{
                if(mView != null)
                    mView.showMsg("评论失败");
            }
            if (mView != null)
                mView.hideWaitProgress();
            else{
                if(baseView!=null)
                    baseView.hideWaitProgress();
            }
        }, throwable -> {
            // On failure, onSuccess receives a map holding only a failure text under "message".
            // Since that text is not "success", CommentAllFragment shows it as a toast.
            throwable.printStackTrace();
            HashMap map = Maps.newHashMap();
            map.put("message", "对不起，您的好友闭关修炼了，暂时不能评论");
            if(onSuccess!=null) onSuccess.accept(map);
            if (mView != null)
                mView.hideWaitProgress();
            else{
                if(baseView!=null)
                    baseView.hideWaitProgress();
            }
        }));
    }

    /**
     * Mirrors sendComment2() for replies, with reply wording in its messages.
     */
    void sendReply2(HashMap params, BaseView baseView,  Consumer<HashMap>onSuccess){
        mRxManage.add(mModel.sendReply(params).doOnSubscribe(disposable -> {
            if (mView != null)
                mView.showWaitProgress();
            else{
                if(baseView!=null)
                    baseView.showWaitProgress();
            }
        }).subscribe(hashMap -> {
            if(hashMap != null){
                if(mView!=null)
                    mView.showMsg("回复成功");
                if(onSuccess!=null) onSuccess.accept(hashMap);
            }else{
                if(mView != null)
                    mView.showMsg("回复失败");
            }
            if (mView != null)
                mView.hideWaitProgress();
            else{
                if(baseView!=null)
                    baseView.hideWaitProgress();
            }
        }, throwable -> {
            throwable.printStackTrace();
            HashMap map = Maps.newHashMap();
            map.put("message", "对不起，您的好友闭关修炼了，暂时不能回复");
            if(onSuccess!=null) onSuccess.accept(map);
            if (mView != null)
                mView.hideWaitProgress();
            else{
                if(baseView!=null)
                    baseView.hideWaitProgress();
            }
        }));
    }
}
