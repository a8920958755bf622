/*
 * Stand-in for the Umeng social SDK's WeChat callback screen (not served by any registry). WeChat
 * would open it with a share or sign-in result; the stand-in only closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
