/*
 * Starts authorization for SHARE_MEDIA.SINA with login-type string "2", then closes the login
 * dialog.
 */
package com.pelvidor.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeiboLoginClickListener implements View.OnClickListener {

    final LoginDialog owner;

    WeiboLoginClickListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startOauth(SHARE_MEDIA.SINA, "2");
        owner.dismiss();
    }
}
