/*
 * Stand-in for the Umeng social SDK's QQ sign-on handler (not served by any registry).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    String targetUrl;

    /**
     * Ignores its arguments here, whereas Umeng's handler keeps the activity, app id and key for
     * signing in.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5658);
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }
}
