/*
 * Lets other screens send a comment or reply without opening this screen. Each call builds the
 * same params as the fragment, creates a throwaway CommentAllPresenter with no view, and forwards
 * to sendComment2() or sendReply2().
 */
package com.normero.imeiping.module.comment;

import android.content.Context;

import com.normero.mvp.lib.base.BaseView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CommentSender {

    public static void sendComment(Context context, String image_id, String targetUserId, String content, BaseView view, Consumer<HashMap> callback){
        HashMap params = new HashMap();
        params.put("image_id", String.valueOf(image_id));
        params.put("content", content);
        params.put("targetUserId", targetUserId);
        // With a null view, progress goes to the view argument and the presenter's own toasts are
        // skipped, leaving all messages to the callback.
        CommentAllPresenter presenter = new CommentAllPresenter();
        presenter.setVM(context, null, new CommentAllModule());
        presenter.sendComment2(params, view,  callback);
    }

    public static void sendReply(Context context, String commentId, String targetUserId, String content, BaseView view, Consumer<HashMap> callback){
        HashMap params = new HashMap();
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("targetUserId", targetUserId);
        CommentAllPresenter presenter = new CommentAllPresenter();
        presenter.setVM(context, null, new CommentAllModule());
        presenter.sendReply2(params, view,  callback);
    }
}
