package com.normero.mvp.lib.base;

import java.io.Serializable;

/**
 * 接口返回的基础数据
 */
public class BaseResponseModel implements Serializable {
}
