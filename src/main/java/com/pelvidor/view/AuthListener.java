/*
 * Receives the social SDK's authorization callbacks for one third-party login started by
 * LoginDialog.startOauth. On completion, a non-empty uid from the returned Bundle goes to
 * UserManager.loginByAccount with loginType, and an OauthCallback keeps this listener, the uid and
 * the Bundle. An empty uid only shows a failure toast. Start only toasts, and error and cancel do
 * nothing.
 */
package com.pelvidor.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvidor.api.UserManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * 授权回调
 */
class AuthListener implements UMAuthListener {

    final LoginDialog owner;
    /**
     * Login-type string from the clicked icon, passed unchanged to loginByAccount.
     */
    final String loginType;

    AuthListener(LoginDialog owner, String loginType) {
        this.owner = owner;
        this.loginType = loginType;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        Toast.makeText(owner.context, "开始获取授权", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(owner.context, "授权成功", Toast.LENGTH_SHORT).show();
        String uid = value.getString("uid");
        //获取uid
        if (!TextUtils.isEmpty(uid)) {
            //如果成功则尝试第三方登录
            UserManager.getInstance(owner.context).loginByAccount(uid, loginType, new OauthCallback(this, uid, value));
        } else {
            Toast.makeText(owner.context, "授权失败...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
