/*
 * Stand-in for the Umeng social SDK's single sign-on handler (not served by any registry).
 * addToSocialSDK registers the handler under its request code, where getSsoHandler finds it.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.controller.UMServiceFactory;

public abstract class UMSsoHandler {

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void addToSocialSDK() {
        UMServiceFactory.getUMSocialService("com.umeng.login").getConfig().setSsoHandler(this);
    }

    /**
     * A platform app's answer would arrive here; the stand-in's sign-in completes without one.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
