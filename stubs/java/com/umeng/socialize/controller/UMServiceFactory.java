/*
 * Stand-in for the Umeng social SDK's service factory (not served by any registry). One service
 * per descriptor. The third-party accounts that sign-in returns are put here by a run or a test.
 */
package com.umeng.socialize.controller;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

    private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();
    static final Map<SHARE_MEDIA, Bundle> accounts = new HashMap<SHARE_MEDIA, Bundle>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }

    /**
     * The account (its "uid" and "access_key") that signing in on this platform returns; null
     * takes it away, and sign-in then reports an error.
     */
    public static synchronized void setAccount(SHARE_MEDIA platform, String uid, String accessKey) {
        if (uid == null) {
            accounts.remove(platform);
            return;
        }
        Bundle account = new Bundle();
        account.putString("uid", uid);
        account.putString("access_key", accessKey);
        accounts.put(platform, account);
    }
}
