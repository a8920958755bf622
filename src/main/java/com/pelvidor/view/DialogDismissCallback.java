/*
 * On success it dismisses the owning LoginDialog and then its registerDialog; failure does
 * nothing.
 */
package com.pelvidor.view;

import com.pelvidor.callback.TextActionListener;

class DialogDismissCallback implements TextActionListener {

    final LoginDialog owner;

    DialogDismissCallback(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String resultMsg) {
        owner.dismiss();
        // registerDialog must be set on the owner before a success arrives, since it is
        // dereferenced here.
        owner.registerDialog.dismiss();
    }

    @Override
    public void onFailure(String errorMsg) {

    }
}
