/*
 * Stand-in for the Umeng social SDK's Weibo sign-on handler (not served by any registry).
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(5650);
    }
}
