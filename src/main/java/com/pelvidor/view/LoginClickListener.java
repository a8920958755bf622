/*
 * Handles the login button: it checks the trimmed fields with validateInput, and only if both pass
 * does it show a progress dialog and start UserManager.login. The LoginCallback holds that dialog
 * so it can close it.
 */
package com.pelvidor.view;

import android.app.ProgressDialog;
import android.view.View;

import com.pelvidor.api.UserManager;

class LoginClickListener implements View.OnClickListener {

    final LoginDialog loginDialog;

    LoginClickListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View v) {
        // 从输入框获取用户输入的用户名和密码
        String username = loginDialog.usernameEdit.getText().toString().trim();
        // Trimming means a field of only spaces counts as empty in validateInput.
        String password = loginDialog.passwordEdit.getText().toString().trim();

        if (loginDialog.validateInput(username, password)) {
            ProgressDialog progressDialog = new ProgressDialog(loginDialog.context);
            progressDialog.setProgress(0);
            progressDialog.setMessage("正在登陆...");
            progressDialog.show();

            UserManager.getInstance(loginDialog.context).login(username, password, new LoginCallback(this, progressDialog));
        }

    }
}
