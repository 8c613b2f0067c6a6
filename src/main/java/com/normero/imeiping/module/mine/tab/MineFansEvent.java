/*
 * Event type that passes an int command code to BaseEventModel.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class MineFansEvent extends BaseEventModel {

    public MineFansEvent(int commond) {
        super(commond);
    }
}
