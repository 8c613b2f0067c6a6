package com.normero.imeiping.init;

import com.umeng.socialize.PlatformConfig;

/**
 * The keys of the share and sign-in platforms (WeChat's app id also serves WeChat Pay).
 */
public class ShareConfig {

    public static void initPlatforms() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
    }
}
