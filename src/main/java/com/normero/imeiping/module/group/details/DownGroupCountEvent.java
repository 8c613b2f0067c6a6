/*
 * Event-bus message that carries only the integer event type passed to the base event model.
 */
package com.normero.imeiping.module.group.details;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class DownGroupCountEvent extends BaseEventModel {
    public DownGroupCountEvent(int event_type) {
        super(event_type);
    }
}
