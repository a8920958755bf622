/*
 * Handles UserManager.loginByAccount's answer for a uid from third-party authorization. A linked
 * account is stored in the session store and reported to the login dialog's result callback. An
 * unlinked one opens a register-or-bind alert whose button listeners each hold this callback, with
 * its uid and Bundle. Failures only toast.
 */
package com.pelvidor.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvidor.callback.TextStateListener;

/**
 * onSuccess means an account was found, onNotLinked is treated as a first third-party login with a
 * register or bind choice, and onFailure only shows the error.
 */
class OauthCallback implements TextStateListener {

    final AuthListener parent;
    final String uid;
    final Bundle authBundle;

    OauthCallback(AuthListener parent, String uid, Bundle authBundle) {
        this.parent = parent;
        this.uid = uid;
        this.authBundle = authBundle;
    }

    @Override
    public void onSuccess(String userid) {
        //保存uid
        parent.owner.sessionStore.setUid(userid);
        Toast.makeText(parent.owner.context, "登录成功", Toast.LENGTH_SHORT).show();
        parent.owner.resultCallback.onSuccess(userid);
    }

    @Override
    public void onNotLinked(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent.owner.context);
        dialogBuilder.setMessage("检测到您是第一次使用第三方登录功能，请选择：");
        dialogBuilder.setTitle("提示");
        dialogBuilder.setPositiveButton("注册", new OauthRegisterChoiceListener(this));
        dialogBuilder.setNegativeButton("绑定", new OauthBindChoiceListener(this));
        dialogBuilder.create().show();
    }

    @Override
    public void onFailure(String errorMsg) {
        Toast.makeText(parent.owner.context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
