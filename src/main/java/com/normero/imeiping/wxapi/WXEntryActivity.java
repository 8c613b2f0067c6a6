/*
 * Logs that the WeChat share callback has started, then runs the Umeng callback activity's own
 * setup and closes itself if that setup throws.
 */
package com.normero.imeiping.wxapi;

import android.os.Bundle;

import com.socks.library.KLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KLog.v("applog", "*** 微信分享类启动 *** " );
        try {
            super.onCreate(savedInstanceState);
        }catch (Exception e) {
            finish();
        }
    }
}
