/*
 * Places the library's WeChat payment callback activity under this package, adding no behavior of
 * its own.
 */
package com.normero.imeiping.wxapi;

import com.normero.lib.thirdutils.module.payment.PayWXEntryActivity;

public class WXPayEntryActivity extends PayWXEntryActivity {


}
