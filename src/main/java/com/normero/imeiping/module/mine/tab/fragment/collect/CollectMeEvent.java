/*
 * Bus event carrying an int command; the collect list fragments refetch on any value.
 */
package com.normero.imeiping.module.mine.tab.fragment.collect;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

public class CollectMeEvent extends BaseEventModel {
    public CollectMeEvent(int commond) {
        super(commond);
    }
}
