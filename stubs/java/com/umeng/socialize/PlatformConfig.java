// Stand-in for com.umeng.socialize.PlatformConfig (UMeng share): the app keys of each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, Platform> CONFIGS = new EnumMap<>(SHARE_MEDIA.class);

    static {
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            CONFIGS.put(media, new APPIDPlatform(media));
        }
    }

    public interface Platform {
        SHARE_MEDIA getName();

        boolean isConfigured();
    }

    public static class APPIDPlatform implements Platform {
        private final SHARE_MEDIA media;
        public String appId;
        public String appkey;
        public String redirectUrl;

        APPIDPlatform(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public SHARE_MEDIA getName() {
            return media;
        }

        @Override
        public boolean isConfigured() {
            return appId != null && appId.length() > 0 && appkey != null && appkey.length() > 0;
        }
    }

    public static void setWeixin(String appId, String appSecret) {
        APPIDPlatform weixin = (APPIDPlatform) CONFIGS.get(SHARE_MEDIA.WEIXIN);
        weixin.appId = appId;
        weixin.appkey = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        // Only QQ gets the id and key here, while UMeng's setQQZone also sets them on its QZONE
        // platform.
        APPIDPlatform qq = (APPIDPlatform) CONFIGS.get(SHARE_MEDIA.QQ);
        qq.appId = appId;
        qq.appkey = appKey;
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        APPIDPlatform sina = (APPIDPlatform) CONFIGS.get(SHARE_MEDIA.SINA);
        sina.appId = appKey;
        sina.appkey = appSecret;
        sina.redirectUrl = redirectUrl;
    }

    public static Platform getPlatform(SHARE_MEDIA name) {
        return CONFIGS.get(name);
    }
}
