/*
 * Stand-in for the Umeng social SDK's QZone sign-on handler (not served by any registry).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

    /**
     * The activity, app id and key are ignored here, whereas Umeng's handler keeps them for
     * signing in.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(5657);
    }
}
