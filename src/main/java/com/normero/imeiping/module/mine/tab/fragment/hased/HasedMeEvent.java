/*
 * Bus event with an int code; the three list fragments here refetch when they receive it.
 */
package com.normero.imeiping.module.mine.tab.fragment.hased;

import com.normero.mvp.lib.base.eventbus.BaseEventModel;

/**
 * 通知刷新用户界面
 */
public class HasedMeEvent extends BaseEventModel
{
    public HasedMeEvent(int event)
    {
        super(event);
    }
}
