/*
 * Event model that carries only the integer type given to its base class.
 */
package com.normero.imeiping.module.icon.detail;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class DownIconCountEvent extends BaseEventModel {
    public DownIconCountEvent(int eventType) {
        super(eventType);
    }
}
