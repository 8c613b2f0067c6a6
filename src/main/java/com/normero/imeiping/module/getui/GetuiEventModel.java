/*
 * Event that DemoIntentService posts with code 0 after handling each push payload.
 */
package com.normero.imeiping.module.getui;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class GetuiEventModel extends BaseEventModel{

    public GetuiEventModel(int mCode) {
        super(mCode);
    }

}
