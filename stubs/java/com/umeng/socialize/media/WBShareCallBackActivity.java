// Stand-in for com.umeng.socialize.media.WBShareCallBackActivity (UMeng share): the screen Weibo
// calls back into; with no Weibo share session here it has nothing to hand on and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
