/*
 * Login-dialog button that puts a RegisterDialog in place of the login dialog, sharing its context
 * and loginCallback.
 */
package com.pelvidor.view;

import android.view.View;

/**
 * 跳转到注册窗口并关闭登陆窗口
 */
class OpenRegisterListener implements android.view.View.OnClickListener {


    final LoginDialog owner;

    OpenRegisterListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A null bundle means a plain registration with no third-party account data.
        owner.registerDialog = new RegisterDialog(owner.context, owner.loginCallback, null);
        owner.registerDialog.show();
        // The register dialog is built on owner.context, not on the login dialog, so dismissing
        // the login dialog here leaves the new one showing.
        owner.dismiss();
    }
}
