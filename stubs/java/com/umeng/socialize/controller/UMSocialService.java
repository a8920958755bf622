/*
 * Stand-in for the Umeng social SDK's sign-in and share service (not served by any registry).
 * Sign-in completes with the account put into UMServiceFactory for that platform and reports an
 * error when there is none. A share reports 200 when there is content to share.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /**
     * Answers at once on the calling thread and opens no platform app or page, whereas Umeng's
     * service shows the platform's sign-in screen and answers later.
     */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Bundle account;
        synchronized (UMServiceFactory.class) {
            account = UMServiceFactory.accounts.get(platform);
        }
        if (account == null) {
            listener.onError(new SocializeException("no " + platform + " account"), platform);
        } else {
            listener.onComplete(new Bundle(account), platform);
        }
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, TextUtils.isEmpty(shareContent) ? 40000 : 200, new SocializeEntity(shareContent));
    }
}
