package com.normero.mvp.lib.base;

/**
 * Model标记接口
 */
public interface BaseModelCreate {
}
