package com.normero.mvp.lib.base.listview.event;

/**
 * 条目遍历事件基类
 */
public class BaseTraverseItemEvent {
}
