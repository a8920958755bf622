/*
 * Completes a password login started by LoginClickListener. Each outcome closes the progress
 * dialog that the click showed and shows a toast. Success also writes the uid into the dialog's
 * session store before resultCallback hears of it.
 */
package com.pelvidor.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelvidor.callback.TextEventListener;

/**
 * onResult carries the new uid on success, and onError carries a failure reason.
 */
class LoginCallback implements TextEventListener {

    final LoginClickListener clickListener;
    final ProgressDialog progressDialog;

    LoginCallback(LoginClickListener clickListener, ProgressDialog progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(String uid) {
        // The store is written before resultCallback.onSuccess runs.
        clickListener.loginDialog.sessionStore.setUid(uid);
        progressDialog.dismiss();
        Toast.makeText(clickListener.loginDialog.context, "登录成功", Toast.LENGTH_SHORT).show();
        clickListener.loginDialog.resultCallback.onSuccess(uid);
    }

    @Override
    public void onError(String reason) {
        progressDialog.dismiss();
        // The reason is used as the toast text, then passed to onFailure unchanged.
        Toast.makeText(clickListener.loginDialog.context, reason, Toast.LENGTH_SHORT).show();
        clickListener.loginDialog.resultCallback.onFailure(reason);
    }

}
