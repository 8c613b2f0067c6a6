package com.normero.mvp.lib.api;

import java.util.Map;

/**
 * 接口配置：服务器地址和请求头
 */
public interface IApiConfig {
    String getBaseUrl();

    Map<String, String> getHeadMap();
}
