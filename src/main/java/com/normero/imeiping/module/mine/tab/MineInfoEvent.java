/*
 * Posted with 0 by MineActivity.start when asked to open the current user's own id.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class MineInfoEvent extends BaseEventModel {

    public MineInfoEvent(int commond) {
        super(commond);
    }
}
