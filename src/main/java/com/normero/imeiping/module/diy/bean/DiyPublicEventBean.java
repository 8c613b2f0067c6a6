/*
 * Event posted on the app EventBus; the DIY editor posts type 1 after a successful publish.
 */
package com.normero.imeiping.module.diy.bean;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class DiyPublicEventBean extends BaseEventModel {
    public DiyPublicEventBean(int eventType) {
        super(eventType);
    }
}
