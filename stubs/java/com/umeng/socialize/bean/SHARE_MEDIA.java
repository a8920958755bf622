/*
 * Stand-in for the Umeng social SDK's platform list (not served by any registry): the platforms
 * the app signs in with or shares to. toString gives the platform's lower-case name.
 */
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here, whereas Umeng's enum lists many more.
     */
    QQ, SINA, QZONE, WEIXIN, WEIXIN_CIRCLE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
