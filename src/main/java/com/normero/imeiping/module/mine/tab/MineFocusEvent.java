/*
 * Posted with 0 after following and 1 after unfollowing, so MineFragment can adjust the stored
 * focus count.
 */
package com.normero.imeiping.module.mine.tab;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class MineFocusEvent extends BaseEventModel {

    public MineFocusEvent(int commond) {
        super(commond);
    }
}
