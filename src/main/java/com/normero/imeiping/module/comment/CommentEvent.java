/*
 * Event posted on the EventBus after a successful comment or reply.
 */
package com.normero.imeiping.module.comment;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class CommentEvent extends BaseEventModel{

    public CommentEvent(int src_code) {
        super(src_code);
    }
}
