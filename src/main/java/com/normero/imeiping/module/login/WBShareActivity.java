/*
 * Empty subclass of the social SDK's Sina share callback activity; all behaviour is inherited.
 */
package com.normero.imeiping.module.login;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
