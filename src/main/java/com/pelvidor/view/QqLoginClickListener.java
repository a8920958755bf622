/*
 * Starts authorization for SHARE_MEDIA.QQ with login-type string "1", then closes the login
 * dialog.
 */
package com.pelvidor.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * QQ登录
 */
class QqLoginClickListener implements View.OnClickListener {

    final LoginDialog owner;

    QqLoginClickListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startOauth(SHARE_MEDIA.QQ, "1");
        owner.dismiss();
    }
}
